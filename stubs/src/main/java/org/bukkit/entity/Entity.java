// Paper API stand-in.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.*;
import lombok.*;
import lombok.experimental.Accessors;
import net.kyori.adventure.text.*;
import org.bukkit.command.CommandSender;

@Getter @Setter @RequiredArgsConstructor
public class Entity implements CommandSender {
	private final UUID uniqueId = UUID.randomUUID();
	private final Type type;
	private final Box boundingBox;
	/**
	 * Every entity is fixed at 0, 64, 0, unlike Bukkit's live position.
	 */
	private final Location location = new Location(0, 64, 0);
	private boolean silent;
	@Accessors(fluent = true) private Component customName;

	public record Type(String getKey) {}

	public record Box(double getHeight) {}

	public record Item(Type getType) {}

	public record Location(double x, double y, double z) {
		public Location add(double x, double y, double z) {
			return new Location(this.x + x, this.y + y, this.z + z);
		}
	}

	// An operator: every permission not set false is granted.
	public static class Player extends Entity {
		public final Map<String, Boolean> permissions = new HashMap<>();
		public final Map<String, String> hands = new HashMap<>();
		public final PrintStream out;

		public Player(PrintStream out) {
			super(new Type("minecraft:player"), new Box(1.8));
			this.out = out;
		}

		public Player getInventory() {
			return this;
		}

		public Item getItem(String hand) {
			return new Item(new Type(hands.getOrDefault(hand, "minecraft:air")));
		}

		public boolean hasPermission(String name) {
			return permissions.getOrDefault(name, true);
		}

		public void sendMessage(Component message) {
			// Only the top component's colour and text are printed, so child components and styles
			// are dropped.
			out.println(message.color().asHexString() + " " + ((TextComponent) message).content());
		}
	}
}
