// Paper API stand-in.
package io.papermc.paper.command.brigadier.argument.resolvers.selector;

import io.papermc.paper.command.brigadier.CommandSourceStack;
import java.util.List;
import org.bukkit.entity.Entity;

public interface EntitySelectorArgumentResolver {
	List<Entity> resolve(CommandSourceStack source);
}
