/*
 * Runs the plugin end to end on the stub Server. Before each test, a new server prints into an
 * in-memory buffer, loads the plugin named in plugin.yml from the test class path with its data
 * under a temporary folder, and spawns a cow. Each test then names or clicks a mob, or runs a
 * command line, and checks silence flags, written files or printed text. The Server constructor
 * clears the static entity list and makes a new player, so mobs and held items from one test don't
 * carry into the next.
 */
package com.selroren.stmutemobs;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Files;
import java.util.List;
import net.kyori.adventure.text.Component;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class STMuteMobsTest {
	@TempDir File plugins;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;
	Entity cow;

	@BeforeEach
	void load() {
		server = new Server(plugins, new PrintStream(out));
		server.load(getClass().getClassLoader());
		cow = server.spawn("minecraft:cow", 1);
	}

	@Test
	void enable() {
		assertTrue(new File(plugins, "STMuteMobs/config.yml").exists() && new File(plugins, "bStats/config.yml").exists());
		// Suggestion filters the root's literals by prefix, so this also shows the command was
		// registered while enabling.
		assertEquals(List.of("stmutemobs"), server.suggest("s"));
	}

	@Test
	void nameTag() {
		Entity villager = server.spawn("minecraft:villager", 2);
		server.name(cow, Component.text("MUTE"));
		server.name(villager, Component.text("mute"));
		assertTrue(cow.isSilent() && !villager.isSilent());
	}

	@Test
	void click() {
		cow.setSilent(true);
		Server.player.hands.put("OFF_HAND", "minecraft:shears");
		server.click(cow, "OFF_HAND");
		assertFalse(cow.isSilent());
	}

	@Test
	void reload() throws IOException {
		Files.writeString(new File(plugins, "STMuteMobs/config.yml").toPath(), "mute_nametags: [hush]");
		server.dispatch("stmutemobs reload");
		server.name(cow, Component.text("hush"));
		assertTrue(cow.isSilent() && out.toString().contains("#4caa4c STMuteMobs configuration"));
	}

	@Test
	void mute() {
		Entity other = server.spawn("minecraft:cow", 1);
		server.dispatch("stmutemobs mute @e[type=cow]");
		assertEquals(0, server.dispatch("stmutemobs mute @e[type=pig]"));
		assertTrue(cow.isSilent() && other.isSilent() && out.toString().contains(other.getUniqueId() + " muted!\n#aa4c4c Command"));
	}

	@Test
	void unmute() {
		cow.setSilent(true);
		server.dispatch("stmutemobs unmute " + cow.getUniqueId());
		assertFalse(cow.isSilent());
	}
}
