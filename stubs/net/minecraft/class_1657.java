// Stand-in for Minecraft's PlayerEntity, with LivingEntity's health.
package net.minecraft;

public abstract class class_1657 {
	private final class_3218 world;
	private final class_1702 hungerManager = new class_1702();
	private float health = 20.0f;

	protected class_1657(class_3218 world) {
		this.world = world;
	}

	public class_3218 method_37908() {
		return world;
	}

	public class_1702 method_7344() {
		return hungerManager;
	}

	public float method_6032() {
		return health;
	}

	public void method_6033(float health) {
		this.health = Math.max(0.0f, Math.min(health, method_6063()));
	}

	/**
	 * Fixed at 20 here; Minecraft reads the max-health attribute.
	 */
	public float method_6063() {
		return 20.0f;
	}

	public boolean method_29504() {
		return health <= 0.0f;
	}

	public void method_6025(float amount) {
		if (!method_29504())
			method_6033(health + amount);
	}
}
