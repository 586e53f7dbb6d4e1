// Paper API stand-in.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.context.CommandContext;
import io.papermc.paper.command.brigadier.argument.ArgumentTypes;
import java.util.*;
import java.util.function.*;
import lombok.*;
import lombok.experimental.Accessors;

@RequiredArgsConstructor @Setter @Accessors(fluent = true)
public class LiteralCommandNode<S> {
	public final String name;
	public final ArgumentTypes type;
	public final List<LiteralCommandNode<S>> children = new ArrayList<>();
	public Predicate<S> requires = source -> true;
	public ToIntFunction<CommandContext<S>> executes;
	public BiConsumer<CommandContext<S>, List<String>> suggests;

	/**
	 * A repeated name is appended again, while Brigadier merges same-named children.
	 */
	public LiteralCommandNode<S> then(LiteralCommandNode<S> child) {
		children.add(child);
		return this;
	}

	public LiteralCommandNode<S> build() {
		return this;
	}
}
