// Stand-in for the server's internals.
package net.minecraft.server.v1_8_R3;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PropertyManager {
	private final Map<String, String> changed = new LinkedHashMap<>();

	public void setProperty(String key, Object value) { changed.put(key, String.valueOf(value)); }

	// Rewrites the changed keys' lines, keeps the file's other lines and appends new keys
	public void savePropertiesFile() {
		File file = new File("server.properties");
		try {
			List<String> lines = new ArrayList<>();
			Map<String, String> left = new LinkedHashMap<>(changed);
			if (file.exists())
				for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
					String key = line.split("=", 2)[0].trim();
					// Only keys set here are written back and other lines are kept; the server's
					// PropertyManager instead stores all its loaded properties.
					lines.add(left.containsKey(key) ? key + "=" + left.remove(key) : line);
				}
			for (Map.Entry<String, String> entry : left.entrySet()) lines.add(entry.getKey() + "=" + entry.getValue());
			Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
