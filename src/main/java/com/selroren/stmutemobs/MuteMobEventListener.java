/*
 * Mutes mobs that a player names with a configured name tag, and unmutes silent mobs that a player
 * right-clicks while holding a configured item. Both handlers read the current ConfigData and hand
 * the actual silencing to STMuteMobs.
 */
package com.selroren.stmutemobs;

import io.papermc.paper.event.player.PlayerNameEntityEvent;

import net.kyori.adventure.text.TextComponent;

import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;

public class MuteMobEventListener implements Listener {
	@EventHandler(ignoreCancelled = true)
	public void onPlayerNameEntity(PlayerNameEntityEvent event) {
		ConfigData config = STMuteMobs.getConfigData();

		// Only plain text components are matched, and only on their own content.
		if(event.getName() instanceof TextComponent name) {
			// Nametags are lowercased at load, so this match ignores case.
			if(config.getNametags().contains(name.content().toLowerCase())) {
				// Entity type keys look like "minecraft:zombie"; mobs that are already silent are
				// skipped.
				if(!config.getBlacklist().contains(event.getEntity().getType().getKey().toString()) && !event.getEntity().isSilent()) {
					Entity entity = event.getEntity();

					STMuteMobs.muteMob(entity);

					// Reapplying the existing custom name makes the naming leave the mob's name
					// unchanged.
					if(config.isDontRename()) event.setName(entity.customName());
					else entity.customName(event.getName());

					// Cancelling skips the event's normal outcome; the mute, and any rename made
					// above, have already been applied.
					if(config.isInfiniteMuteNametags()) event.setCancelled(true);
				}
			}
		}
	}

	@EventHandler(ignoreCancelled = true)
	public void onPlayerInteractAtEntity(PlayerInteractAtEntityEvent event) {
		ConfigData config = STMuteMobs.getConfigData();

		if(event.getRightClicked().isSilent()) {
			// Checks the item in whichever hand was used, by namespaced key such as
			// "minecraft:shears".
			if(config.getUnmuteItems().contains(event.getPlayer().getInventory().getItem(event.getHand()).getType().getKey().toString())) {
				Entity entity = event.getRightClicked();

				STMuteMobs.unmuteMob(entity);

				// Clears the name only when renaming is enabled, mirroring the nametag handler.
				if(!config.isDontRename()) entity.customName(null);
			}
		}
	}
}
