/*
 * Serves as the plugin entry point and holds the static instance and current ConfigData that the
 * listener and commands read. On enable, it loads the config, then registers the event listener
 * and the command tree. The static mute and unmute helpers toggle an entity's silent flag and can
 * show a note particle above it.
 */
package com.selroren.stmutemobs;

import com.selroren.stmutemobs.libs.bstats.bukkit.Metrics;

import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;

import java.util.HashSet;
import java.util.stream.Collectors;

import lombok.Getter;

import org.bukkit.Particle;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

public final class STMuteMobs extends JavaPlugin {
	@Getter private static STMuteMobs instance;
	@Getter private static ConfigData configData;

	@Override
	public void onEnable() {
		// Set first, because the reload command reaches the plugin through getInstance.
		instance = this;

		// Writes the bundled config.yml only if none exists yet.
		this.saveDefaultConfig();
		// Loads ConfigData before the listener and commands are registered, so their getConfigData
		// calls do not return null.
		this.reloadConfig();

		new Metrics(this, 36121);

		this.getServer().getPluginManager().registerEvents(new MuteMobEventListener(), this);
		this.getLifecycleManager().registerEventHandler(LifecycleEvents.COMMANDS, event -> event.registrar().register(MuteMobsCommands.root));
	}

	@Override
	public void onDisable() {
		instance = null;
	}

	public void loadConfigData() {
		FileConfiguration config = this.getConfig();

		configData = ConfigData.builder()
			.blacklist(new HashSet<>(config.getStringList("mute_blacklist")))
			.nametags(config.getStringList("mute_nametags").stream().map(String::toLowerCase).collect(Collectors.toSet()))
			.unmuteItems(new HashSet<>(config.getStringList("unmute_items")))
			.dontRename(config.getBoolean("dont_rename", true))
			.spawnMuteParticles(config.getBoolean("spawn_mute_particles", true))
			.infiniteMuteNametags(config.getBoolean("infinite_mute_nametags", false))
		.build();
	}

	@Override
	public void reloadConfig() {
		super.reloadConfig();
		this.loadConfigData();
	}

	public static void muteMob(@NotNull Entity entity) {
		ConfigData config = STMuteMobs.getConfigData();

		// Uses the configured particle setting; the two-argument overload lets callers choose.
		muteMob(entity, config.isSpawnMuteParticles());
	}

	public static void muteMob(@NotNull Entity entity, boolean spawnMuteParticles) {
		entity.setSilent(true);

		// The particle appears at head height, using the bounding-box height. With count 0, the X
		// offset sets the note colour, so mute shows a different colour from unmute. Only players
		// within 16 blocks see it.
		if(spawnMuteParticles) Particle.NOTE.builder().location(entity.getLocation().add(0, entity.getBoundingBox().getHeight(), 0)).offset(0.25, 0D, 0D).count(0).receivers(16, true).spawn();
	}

	public static void unmuteMob(@NotNull Entity entity) {
		ConfigData config = STMuteMobs.getConfigData();

		unmuteMob(entity, config.isSpawnMuteParticles());
	}

	public static void unmuteMob(@NotNull Entity entity, boolean spawnMuteParticles) {
		entity.setSilent(false);

		if(spawnMuteParticles) Particle.NOTE.builder().location(entity.getLocation().add(0, entity.getBoundingBox().getHeight(), 0)).offset(0D, 0D, 0D).count(0).receivers(16, true).spawn();
	}
}
