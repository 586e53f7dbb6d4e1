// Paper API stand-in.
package io.papermc.paper.event.player;

import lombok.*;
import net.kyori.adventure.text.Component;
import org.bukkit.entity.Entity;
import org.bukkit.event.Listener;

@AllArgsConstructor @Getter @Setter
public class PlayerNameEntityEvent extends Listener.Event {
	private final Entity entity;
	private Component name;
}
