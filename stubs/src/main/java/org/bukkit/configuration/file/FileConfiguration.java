// Stand-in for the server's API.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values;

	public FileConfiguration(InputStream in) {
		Map<String, Object> loaded = new Yaml().load(in);
		values = loaded == null ? Collections.<String, Object>emptyMap() : loaded;
	}

	// An empty list when the key is absent or holds no list
	public List<String> getStringList(String key) {
		List<String> list = new ArrayList<>();
		if (values.get(key) instanceof List)
			for (Object item : (List<?>) values.get(key)) list.add(String.valueOf(item));
		return list;
	}

	public boolean getBoolean(String key) { return Boolean.TRUE.equals(values.get(key)); }
}
