/*
 * Holds the team's shared health, food and saturation plus the rate settings as persistent state
 * under "team_stats" in the overworld's storage, so every dimension reads one instance.
 */
package com.example;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.server.MinecraftServer;

public class TeamState extends class_18 {
    /**
     * These defaults match the fallbacks in fromNbt, so a fresh state and one loaded from data
     * missing a key start alike.
     */
    public float teamHealth = 20.0f;
    public int teamFood = 20;
    public float teamSaturation = 5.0f;

    // Configurable variables
    public float hungerRateMultiplier = 1.0f;
    public float saturationRateMultiplier = 1.0f;
    /**
     * Scales only health gains in the tick handler; drops pass through unscaled.
     */
    public float healthRegenMultiplier = 1.0f;
    public boolean syncDeaths = true;

    /**
     * Each key is read only if present and otherwise takes its default, so data saved without a
     * key still loads.
     */
    public static TeamState fromNbt(class_2487 nbt) {
        TeamState state = new TeamState();
        state.teamHealth = nbt.method_10545("teamHealth") ? nbt.method_10583("teamHealth") : 20.0f;
        state.teamFood = nbt.method_10545("teamFood") ? nbt.method_10550("teamFood") : 20;
        state.teamSaturation = nbt.method_10545("teamSaturation") ? nbt.method_10583("teamSaturation") : 5.0f;
        state.hungerRateMultiplier = nbt.method_10545("hungerRateMultiplier") ? nbt.method_10583("hungerRateMultiplier") : 1.0f;
        state.saturationRateMultiplier = nbt.method_10545("saturationRateMultiplier") ? nbt.method_10583("saturationRateMultiplier") : 1.0f;
        state.healthRegenMultiplier = nbt.method_10545("healthRegenMultiplier") ? nbt.method_10583("healthRegenMultiplier") : 1.0f;
        // syncDeaths is true when the key is absent and otherwise takes the stored value.
        state.syncDeaths = !nbt.method_10545("syncDeaths") || nbt.method_10577("syncDeaths");
        return state;
    }

    public class_2487 method_75(class_2487 nbt) {
        nbt.method_10548("teamHealth", this.teamHealth);
        nbt.method_10569("teamFood", this.teamFood);
        nbt.method_10548("teamSaturation", this.teamSaturation);
        nbt.method_10548("hungerRateMultiplier", this.hungerRateMultiplier);
        nbt.method_10548("saturationRateMultiplier", this.saturationRateMultiplier);
        nbt.method_10548("healthRegenMultiplier", this.healthRegenMultiplier);
        nbt.method_10556("syncDeaths", this.syncDeaths);
        return nbt;
    }

    /**
     * Returns the stored instance, built by fromNbt from saved data or by the no-arg constructor
     * when none exists; callers call method_80 after each change.
     */
    public static TeamState getServerState(MinecraftServer server) {
        class_26 storage = server.method_30002().method_17983();
        return storage.method_17924(TeamState::fromNbt, TeamState::new, "team_stats");
    }
}
