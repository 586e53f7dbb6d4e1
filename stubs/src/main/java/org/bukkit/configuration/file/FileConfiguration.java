// Paper API stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
	/**
	 * Dotted paths aren't split into nested sections, unlike Bukkit.
	 */
	protected final Map<String, Object> values = new HashMap<>();

	public List<String> getStringList(String path) {
		return values.get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
	}

	public boolean getBoolean(String path, boolean def) {
		return values.get(path) instanceof Boolean value ? value : def;
	}
}
