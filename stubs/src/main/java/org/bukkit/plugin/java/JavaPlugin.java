// Paper API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.logging.Logger;
import lombok.*;
import org.bukkit.Server;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.Plugin;

@Getter @Setter
public abstract class JavaPlugin implements Plugin {
	private final Logger logger = Logger.getGlobal();
	private Server server;
	private File dataFolder;
	private boolean enabled;
	private FileConfiguration config;

	public void onEnable() {}

	public void onDisable() {}

	@SneakyThrows
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		dataFolder.mkdirs();
		if(!file.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
	}

	/**
	 * Unlike Bukkit, no jar defaults are attached, and getConfig stays null until this runs.
	 */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}

	public Server getLifecycleManager() {
		return server;
	}
}
