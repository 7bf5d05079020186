// Stand-in for Brigadier's literal and argument builders; they keep nothing.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

public class ArgumentBuilder<S> {
	public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
		return this;
	}

	public ArgumentBuilder<S> executes(Command<S> command) {
		return this;
	}
}
