// Paper API stand-in.
package org.bukkit.event.player;

import lombok.*;
import org.bukkit.entity.Entity;
import org.bukkit.event.Listener;

@AllArgsConstructor @Getter
public class PlayerInteractAtEntityEvent extends Listener.Event {
	private final Entity.Player player;
	private final Entity rightClicked;
	/**
	 * The hand is a string here, not an EquipmentSlot.
	 */
	private final String hand;
}
