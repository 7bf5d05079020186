// Stand-in for Brigadier's CommandDispatcher; it runs no command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;

public class CommandDispatcher<S> {
	/**
	 * Stores nothing, unlike Brigadier, which adds the command to its tree.
	 */
	public void register(ArgumentBuilder<S> command) {
	}
}
