// Paper API stand-in.
package io.papermc.paper.command.brigadier.argument;

import io.papermc.paper.command.brigadier.argument.resolvers.selector.EntitySelectorArgumentResolver;
import java.util.*;
import org.bukkit.Server;

// A UUID, @s, @e or @e[type=cow] picks every entity it names.
public class ArgumentTypes {
	public static ArgumentTypes entities() {
		return new ArgumentTypes();
	}

	public EntitySelectorArgumentResolver parse(String input) {
		String type = input.replaceAll("^@e\\[type=(minecraft:)?(\\w+)]$", "minecraft:$2");
		// Other input, such as @p or a player name, throws from UUID.fromString here, while
		// Minecraft accepts both.
		UUID id = input.matches("@[se]") || !type.equals(input) ? null : UUID.fromString(input);
		return source -> Server.entities.stream().filter(entity -> input.equals("@e") || input.equals("@s") && entity == source.getExecutor() || entity.getType().getKey().equals(type) || entity.getUniqueId().equals(id)).toList();
	}

	public void listSuggestions(Object context, List<String> suggestions) {
		Server.entities.forEach(entity -> suggestions.add(entity.getUniqueId().toString()));
	}
}
