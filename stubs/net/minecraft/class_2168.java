// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public interface class_2168 {
	MinecraftServer method_9211();

	void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps);
}
