// Paper API stand-in.
package org.bukkit.command;

import net.kyori.adventure.audience.Audience;

public interface CommandSender extends Audience {
	default boolean hasPermission(String name) {
		// Every sender is denied by default here, while in Bukkit each sender's own permissions
		// decide.
		return false;
	}
}
