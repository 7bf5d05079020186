// Stand-in for Minecraft's PlayerManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;

public class class_3324 {
	private final List<class_3222> players = new ArrayList<>();

	public List<class_3222> method_14571() {
		return players;
	}

	public void method_14556(class_3222 player, boolean alive) {
		// Nothing is copied from the old player, unlike Minecraft.
		class_3222 respawned = new class_3222(player.method_37908(), player.name);
		players.set(players.indexOf(player), respawned);
		ServerPlayerEvents.AFTER_RESPAWN.listeners.forEach(listener -> listener.afterRespawn(player, respawned, alive));
	}
}
