// Paper API stand-in.
package org.bukkit.configuration.file;

public record YamlConfigurationOptions(YamlConfiguration config) {
	public YamlConfigurationOptions header(String header) {
		// The header is ignored here, while Bukkit writes it at the top of the saved file.
		return this;
	}

	public YamlConfigurationOptions copyDefaults(boolean copy) {
		if(copy) config.defaults.forEach(config.values::putIfAbsent);
		return this;
	}
}
