// Stand-in for Minecraft's ServerPlayNetworkHandler; it prints packets.
package net.minecraft;

public record class_3244(class_3222 method_32311) {
	public void method_14364(Object packet) {
		System.out.println(method_32311.name + " <- " + packet);
	}
}
