// Paper server stand-in: loads the plugin, holds the player, mobs and commands, fires events.
package org.bukkit;

import com.mojang.brigadier.context.CommandContext;
import io.papermc.paper.command.brigadier.*;
import io.papermc.paper.event.player.PlayerNameEntityEvent;
import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;
import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import java.util.function.Consumer;
import lombok.SneakyThrows;
import net.kyori.adventure.text.*;
import org.bukkit.entity.Entity;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public static final List<Entity> entities = new ArrayList<>();
	public static Entity.Player player;
	private final Commands commands = new Commands();
	private final Map<Method, Listener> handlers = new HashMap<>();
	private final File plugins;

	public Server(File plugins, PrintStream out) {
		this.plugins = plugins;
		entities.clear();
		entities.add(player = new Entity.Player(out));
	}

	@SneakyThrows
	public void load(ClassLoader loader) {
		Map<String, String> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		var plugin = (JavaPlugin) loader.loadClass(description.get("main")).getConstructor().newInstance();
		plugin.setServer(this);
		plugin.setDataFolder(new File(plugins, description.get("name")));
		plugin.setEnabled(true);
		plugin.onEnable();
	}

	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods are scanned and the plugin argument is ignored, while Bukkit also
		// finds non-public handler methods.
		for(Method method : listener.getClass().getMethods()) if(method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
	}

	// The COMMANDS event, at the end of onEnable.
	public void registerEventHandler(LifecycleEvents type, Consumer<Server> handler) {
		// The handler runs at once with this Server as its event, while Paper stores it and calls
		// it later with a registrar event when commands are registered.
		handler.accept(this);
	}

	public Commands registrar() {
		return commands;
	}

	@SneakyThrows
	private <E extends Listener.Event> E fire(E event) {
		// Handlers are called in HashMap order, unlike Bukkit, which orders them by EventPriority.
		for(Method method : handlers.keySet()) if(method.getParameterTypes()[0].isInstance(event) && !(event.isCancelled() && method.getAnnotation(EventHandler.class).ignoreCancelled())) method.invoke(handlers.get(method), event);
		return event;
	}

	public Entity spawn(String type, double height) {
		Entity entity = new Entity(new Entity.Type(type), new Entity.Box(height));
		entities.add(entity);
		return entity;
	}

	// True where the name tag is used up.
	public boolean name(Entity entity, Component name) {
		PlayerNameEntityEvent event = fire(new PlayerNameEntityEvent(entity, name));
		if(!event.isCancelled()) entity.customName(event.getName());
		return !event.isCancelled();
	}

	public void click(Entity entity, String hand) {
		fire(new PlayerInteractAtEntityEvent(player, entity, hand));
	}

	public int dispatch(String line) {
		return (int) walk(line, false);
	}

	public List<String> suggest(String line) {
		return (List<String>) walk(line, true);
	}

	// Runs the last node's command, or lists what may stand for the last word.
	private Object walk(String line, boolean suggest) {
		var source = new CommandSourceStack(player, player);
		var context = new CommandContext<>(source, new HashMap<>());
		String[] words = line.split(" ", -1);
		var node = commands.root;
		for(int i = 0; i < words.length; i++) {
			String word = words[i];
			var children = node.children.stream().filter(child -> child.requires.test(source)).toList();
			if(suggest && i == words.length - 1) {
				List<String> found = new ArrayList<>();
				for(var child : children) if(child.suggests == null) found.add(child.name); else child.suggests.accept(context, found);
				return found.stream().filter(text -> text.startsWith(word)).toList();
			}
			node = children.stream().filter(child -> child.type != null || child.name.equals(word)).findFirst().orElseThrow(() -> new IllegalArgumentException("Unknown command: " + line));
			if(node.type != null) context.arguments().put(node.name, node.type.parse(word));
		}
		return Objects.requireNonNull(node.executes, "Incomplete command").applyAsInt(context);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), System.out);
		server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
		Entity cow = server.spawn("minecraft:cow", 1.4);
		server.spawn("minecraft:cow", 1.4);
		System.out.println("tag used up: " + server.name(cow, Component.text("MUTE")) + ", " + server.name(server.spawn("minecraft:villager", 2), Component.text("MUTE")));
		show();
		player.hands.put("OFF_HAND", "minecraft:shears");
		server.click(cow, "OFF_HAND");
		show();
		System.out.println(server.suggest("stmutemobs ") + " " + server.suggest("stmutemobs mute "));
		for(String line : List.of("mute @e[type=cow]", "unmute " + cow.getUniqueId(), "mute @e[type=pig]", "reload", "mute @e")) {
			if(line.equals("mute @e")) player.permissions.put("stmutemobs.mute", false);
			System.out.println("> stmutemobs " + line);
			try {
				server.dispatch("stmutemobs " + line);
			} catch(RuntimeException e) {
				System.out.println(e.getMessage());
			}
			show();
		}
	}

	private static void show() {
		for(Entity entity : entities) System.out.println(entity.getUniqueId() + " " + entity.getType().getKey() + " silent " + entity.isSilent() + ", name " + (entity.customName() instanceof TextComponent name ? name.content() : "none"));
	}
}
