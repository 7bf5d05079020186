/*
 * Runs after each class_1702.method_7588 call for live server players. It applies the team's
 * hunger and saturation rate multipliers through per-instance accumulators. If this player's food
 * or saturation then differs from TeamState, it stores the new values and copies them to every
 * living player. A static flag keeps the copy loop from being re-entered.
 */
package com.example.mixin;

import com.example.TeamState;

import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_2749;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1702.class)
public abstract class HungerManagerMixin {

    @Shadow
    private int field_7756;
    @Shadow
    private float field_7753;

    /**
     * Carries fractional extra change between ticks; each hunger manager keeps its own.
     */
    private float hungerAccumulator = 0;
    private float saturationAccumulator = 0;
    /**
     * Shared by all instances and true only while the copy loop runs, so any tick reaching this
     * handler then returns at once.
     */
    private static boolean isSyncing = false;

    @Inject(method = "method_7588", at = @At("TAIL"))
    private void onTick(class_1657 basePlayer, CallbackInfo ci) {
        if (basePlayer instanceof class_3222 player) {
            MinecraftServer server = player.method_37908().method_8503();
            if (isSyncing || server == null)
                return;

            if (player.method_29504()) {
                // If they are dead, they should not influence others!
                return;
            }

            TeamState state = TeamState.getServerState(server);

            // Apply hunger multiplier
            float hungerMult = state.hungerRateMultiplier - 1.0f;
            // Multiplier 1.5 adds 0.5 / 80 per tick, so one extra point is removed about every 160
            // ticks; 0.5 adds one back at the same pace, capped at 20. Nothing accrues while food
            // is zero.
            if (hungerMult != 0 && field_7756 > 0) {
                hungerAccumulator += Math.abs(hungerMult) / 80.0f; // one extra point per 80 ticks per unit of multiplier difference
                if (hungerAccumulator >= 1.0f) {
                    // Whole points are applied and the fraction is kept: 1.3 applies 1 and leaves
                    // 0.3.
                    int toRemove = (int) hungerAccumulator;
                    hungerAccumulator -= toRemove;
                    if (hungerMult > 0) {
                        field_7756 = Math.max(0, field_7756 - toRemove);
                    } else {
                        field_7756 = Math.min(20, field_7756 + toRemove);
                    }
                }
            }

            // Apply saturation multiplier
            float satMult = state.saturationRateMultiplier - 1.0f;
            // Same scheme as food, on the float saturation field, clamped to 0 and 20.
            if (satMult != 0 && field_7753 > 0f) {
                saturationAccumulator += Math.abs(satMult) / 80.0f; // one extra point per 80 ticks per unit of multiplier difference
                if (saturationAccumulator >= 1.0f) {
                    int toRemove = (int) saturationAccumulator;
                    saturationAccumulator -= toRemove;
                    if (satMult > 0) {
                        field_7753 = Math.max(0f, field_7753 - toRemove);
                    } else {
                        field_7753 = Math.min(20f, field_7753 + toRemove);
                    }
                }
            }

            // Whichever player's tick first shows a change becomes the source of the team values.
            if (field_7756 != state.teamFood || Math.abs(field_7753 - state.teamSaturation) > 0.01f) {
                isSyncing = true;

                state.teamFood = field_7756;
                state.teamSaturation = field_7753;
                state.method_80();

                for (class_3222 other : server.method_3760().method_14571()) {
                    if (other.method_29504())
                        continue;

                    other.method_7344().method_7580(state.teamFood);
                    other.method_7344().method_7581(state.teamSaturation);
                    // Players without a connection still get the new values, but no update is
                    // sent.
                    if (other.field_13987 != null) {
                        other.field_13987.method_14364(
                                new class_2749(other.method_6032(), state.teamFood, state.teamSaturation));
                    }
                }

                isSyncing = false;
            }
        }
    }
}
