// Stand-in for the Minecraft server and Fabric Loader; it applies no mixins and runs no commands.
package net.minecraft.server;

import com.example.SyncHungerAndHealth;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayDeque;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
	// Fabric Loader's part: the mod starts once per process.
	static {
		new SyncHungerAndHealth().onInitialize();
	}

	private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
	private final class_3324 playerManager = new class_3324();
	private final class_3218 overworld;

	private MinecraftServer(Path folder) {
		overworld = new class_3218(this, new class_26(folder.resolve("data")));
	}

	/**
	 * Tasks wait until the current script line finishes, not a server tick.
	 */
	public void execute(Runnable task) {
		tasks.add(task);
	}

	public class_3218 method_30002() {
		return overworld;
	}

	public class_3324 method_3760() {
		return playerManager;
	}

	/**
	 * Unlike Minecraft's entry point, this reads one scripted action per stdin line and saves
	 * persistent state only once input ends.
	 */
	public static void main(String[] args) throws Exception {
		MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "world"));
		CommandRegistrationCallback.EVENT.listeners.forEach(callback -> callback.register(new CommandDispatcher<>(), null, null));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.run(line.trim().split("\\s+"));
			} catch (RuntimeException e) {
				System.out.println(line + ": " + e);
			}
			for (Runnable task; (task = server.tasks.poll()) != null;)
				task.run();
		}
		server.overworld.method_17983().save();
	}

	private void run(String[] words) {
		switch (words[0]) {
		case "join" -> {
			class_3222 player = new class_3222(overworld, words[1]);
			playerManager.method_14571().add(player);
			ServerPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(player.field_13987, null, this));
		}
		// Damage just sets health, with no damage source or death handling as in Minecraft.
		case "damage" -> player(words[1]).method_6033(player(words[1]).method_6032() - Float.parseFloat(words[2]));
		case "heal" -> player(words[1]).method_6025(Float.parseFloat(words[2]));
		case "respawn" -> playerManager.method_14556(player(words[1]), false);
		case "tick" -> ServerTickEvents.END_SERVER_TICK.listeners.forEach(listener -> listener.onEndTick(this));
		case "list" -> playerManager.method_14571().forEach(player -> System.out.println(player.name + " "
				+ player.method_6032() + " " + player.method_7344().method_7586() + " " + player.method_7344().method_7589()));
		default -> throw new IllegalArgumentException("unknown line");
		}
	}

	private class_3222 player(String name) {
		return playerManager.method_14571().stream().filter(player -> player.name.equals(name)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("no player " + name));
	}
}
