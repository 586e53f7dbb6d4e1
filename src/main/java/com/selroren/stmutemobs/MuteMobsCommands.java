/*
 * Builds the Brigadier command tree for /stmutemobs, with reload, mute and unmute subcommands.
 * Paper registers it through STMuteMobs during the commands lifecycle event. Mute and unmute
 * resolve an entity selector and pass each match to the STMuteMobs helpers. Reload rebuilds the
 * shared ConfigData. Feedback goes through sendMessage.
 */
package com.selroren.stmutemobs;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.tree.LiteralCommandNode;

import io.papermc.paper.command.brigadier.CommandSourceStack;
import io.papermc.paper.command.brigadier.Commands;
import io.papermc.paper.command.brigadier.argument.ArgumentTypes;
import io.papermc.paper.command.brigadier.argument.resolvers.selector.EntitySelectorArgumentResolver;

import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.TextColor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;

@SuppressWarnings("UnstableApiUsage")
public class MuteMobsCommands {
	/**
	 * Built once as a static node; STMuteMobs registers this same instance.
	 */
	protected static final LiteralCommandNode<CommandSourceStack> root = Commands.literal("stmutemobs")
		.requires(source -> {
			CommandSender sender = source.getSender();

			// The root is visible with any one of the three permissions, and each subcommand
			// checks its own.
			return sender.hasPermission("stmutemobs.reload") || sender.hasPermission("stmutemobs.mute") || sender.hasPermission("stmutemobs.unmute");
		})
		.then(Commands.literal("reload")
			.requires(source -> source.getSender().hasPermission("stmutemobs.reload"))
			.executes(ctx -> {
				// The overridden reloadConfig also rebuilds ConfigData, so new settings apply
				// immediately.
				STMuteMobs.getInstance().reloadConfig();
				sendMessage(ctx, "STMuteMobs configuration has been reloaded!", TextColor.color(76, 170, 76));

				return 1;
			})
		)
		.then(Commands.literal("mute")
			.requires(source -> source.getSender().hasPermission("stmutemobs.mute"))
			.then(Commands.argument("target", ArgumentTypes.entities())
				.suggests(ArgumentTypes.entities()::listSuggestions)
				.executes(ctx -> {
					EntitySelectorArgumentResolver resolver = ctx.getArgument("target", EntitySelectorArgumentResolver.class);
					// A selector can match several entities, for example @e[type=cow] returns
					// every loaded cow.
					List<Entity> entities = resolver.resolve(ctx.getSource());

					// No match sends the usage text and returns 0, which Brigadier treats as
					// failure.
					if(entities.isEmpty()) {
						sendMessage(ctx, "Command usage: /stmutemobs mute <UUID>", TextColor.color(170, 76, 76));
						return 0;
					}

					for(Entity e : entities) {
						// Unlike the nametag path, this applies no blacklist or already-silent
						// check.
						STMuteMobs.muteMob(e);

						sendMessage(ctx, "Entity " + e.getUniqueId() + " muted!", TextColor.color(76, 170, 76));
					}
					return 1;
				})
			)
		)
		.then(Commands.literal("unmute")
			.requires(source -> source.getSender().hasPermission("stmutemobs.unmute"))
			.then(Commands.argument("target", ArgumentTypes.entities())
				.suggests(ArgumentTypes.entities()::listSuggestions)
				.executes(ctx -> {
					EntitySelectorArgumentResolver resolver = ctx.getArgument("target", EntitySelectorArgumentResolver.class);
					List<Entity> entities = resolver.resolve(ctx.getSource());

					if(entities.isEmpty()) {
						sendMessage(ctx, "Command usage: /stmutemobs unmute <UUID>", TextColor.color(170, 76, 76));
						return 0;
					}

					for(Entity e : entities) {
						// Unmutes regardless of the unmute item list, which only the interact
						// handler uses.
						STMuteMobs.unmuteMob(e);

						sendMessage(ctx, "Entity " + e.getUniqueId() + " unmuted!", TextColor.color(76, 170, 76));
					}

					return 1;
				})
			)
		)
	.build();

	/**
	 * Replies go to the command's executing entity rather than the sender. When there is no
	 * executor, nothing is sent.
	 */
	private static void sendMessage(CommandContext<CommandSourceStack> ctx, String message, TextColor color) {
		if(ctx.getSource().getExecutor() != null) ctx.getSource().getExecutor().sendMessage(Component.text(message).color(color));
	}
}
