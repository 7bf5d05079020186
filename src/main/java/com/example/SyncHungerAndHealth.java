/*
 * Keeps all players on one shared health, food and saturation stored in TeamState. Joining players
 * get the stored values, a respawn after the team reached zero health restores the team, and each
 * server tick copies one player's health change to every living player.
 */
package com.example;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2749;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class SyncHungerAndHealth implements ModInitializer {

	@Override
	public void onInitialize() {
		ConfigCommand.register();

		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			class_3222 player = handler.method_32311();
			TeamState state = TeamState.getServerState(server);

			// Queued on the server thread, so the values are applied after this join callback
			// returns.
			server.execute(() -> {
				// A team health of zero marks a wiped team; the joining player's stats are left
				// untouched then.
				if (state.teamHealth > 0.0f) {
					player.method_6033(state.teamHealth);
					player.method_7344().method_7580(state.teamFood);
					player.method_7344().method_7581(state.teamSaturation);
					player.field_13987
							.method_14364(
									new class_2749(state.teamHealth, state.teamFood, state.teamSaturation));
				}
			});
		});

		ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
			MinecraftServer server = newPlayer.method_37908().method_8503();
			TeamState state = TeamState.getServerState(server);

			// Only the first respawn after the team fell to zero enters here, because it lifts
			// teamHealth to newPlayer.method_6063() at once; food and saturation reset to 20 and
			// 5.
			if (state.teamHealth <= 0.0f) {
				state.teamHealth = newPlayer.method_6063();
				state.teamFood = 20;
				state.teamSaturation = 5.0f;
				state.method_80();

				for (class_3222 other : server.method_3760().method_14571()) {
					if (other != newPlayer && (other.method_29504() || other.method_6032() <= 0.0f)) {
						// Deferred with server.execute, so each respawn runs after this loop over
						// the player list.
						server.execute(() -> server.method_3760().method_14556(other, false));
					}
				}
			}
		});

		// The first player whose health left the team's sets it for all; a rise is healing, scaled.
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			TeamState state = TeamState.getServerState(server);
			for (class_3222 player : server.method_3760().method_14571()) {
				float health = player.method_6032();
				// Differences of 0.01 or less are ignored; dead players count only while
				// syncDeaths is on.
				if (state.teamHealth > 0.0f && Math.abs(health - state.teamHealth) > 0.01f
						&& (!player.method_29504() || state.syncDeaths)) {
					// A drop is taken as is, a rise is scaled and capped: team 10, player 14,
					// multiplier 0.5 gives 10 + 4 × 0.5 = 12, limited by that player's
					// method_6063().
					state.teamHealth = health < state.teamHealth ? health
							: Math.min(state.teamHealth + (health - state.teamHealth) * state.healthRegenMultiplier,
									player.method_6063());
					state.method_80();
					for (class_3222 other : server.method_3760().method_14571()) {
						if (!other.method_29504()) {
							other.method_6033(state.teamHealth);
							other.field_13987.method_14364(new class_2749(state.teamHealth,
									other.method_7344().method_7586(), other.method_7344().method_7589()));
						}
					}
					// One player drives the change per tick; the living ones already match after
					// the loop above.
					return;
				}
			}
		});
	}
}
