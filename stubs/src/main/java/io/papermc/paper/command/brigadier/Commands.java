// Paper API stand-in.
package io.papermc.paper.command.brigadier;

import com.mojang.brigadier.tree.LiteralCommandNode;
import io.papermc.paper.command.brigadier.argument.ArgumentTypes;

public class Commands {
	public final LiteralCommandNode<CommandSourceStack> root = literal("");

	public static LiteralCommandNode<CommandSourceStack> literal(String name) {
		return argument(name, null);
	}

	public static LiteralCommandNode<CommandSourceStack> argument(String name, ArgumentTypes type) {
		return new LiteralCommandNode<>(name, type);
	}

	/**
	 * Only the bare name is added here, while Paper also registers a plugin-namespaced alias.
	 */
	public void register(LiteralCommandNode<CommandSourceStack> node) {
		root.then(node);
	}
}
