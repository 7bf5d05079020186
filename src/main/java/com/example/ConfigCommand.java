/*
 * Registers, via Fabric's command callback, a /teamsync command with one greedy argument; its
 * first four words become three floats and a flag, which are copied into the server's shared
 * TeamState. The state is then marked dirty so it is saved, and the values are echoed as feedback
 * that is also broadcast to ops.
 */
package com.example;

import com.mojang.brigadier.arguments.StringArgumentType;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

/**
 * /teamsync HUNGER SATURATION REGEN DEATHS sets the team's configurable variables.
 */
public class ConfigCommand {

	public static void register() {
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
				class_2170.method_9247("teamsync").then(class_2170.method_9244("settings", StringArgumentType.greedyString())
						.executes(context -> {
							// Every value is parsed before any is set.
							String[] words = StringArgumentType.getString(context, "settings").trim().split("\\s+");
							float hunger = Float.parseFloat(words[0]);
							float saturation = Float.parseFloat(words[1]);
							float regen = Float.parseFloat(words[2]);
							// Only "true", in any case, gives true; any other word gives false
							// rather than an error.
							boolean deaths = Boolean.parseBoolean(words[3]);
							TeamState state = TeamState.getServerState(context.getSource().method_9211());
							state.hungerRateMultiplier = hunger;
							state.saturationRateMultiplier = saturation;
							state.healthRegenMultiplier = regen;
							state.syncDeaths = deaths;
							state.method_80();
							context.getSource().method_9226(() -> class_2561.method_43470(
									"Team sync set to " + hunger + " " + saturation + " " + regen + " " + deaths), true);
							return 1;
						}))));
	}
}
