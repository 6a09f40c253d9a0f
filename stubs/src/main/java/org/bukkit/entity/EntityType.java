// Stand-in for the server's API.
package org.bukkit.entity;

public enum EntityType { PLAYER, PRIMED_TNT, CREEPER }
