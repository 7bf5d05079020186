// Stand-in for Minecraft's NbtCompound, kept as editable text.
package net.minecraft;

import java.util.Properties;

public class class_2487 extends Properties {
	public boolean method_10545(String key) {
		return containsKey(key);
	}

	/**
	 * A missing key throws here; Minecraft's float getter returns 0.
	 */
	public float method_10583(String key) {
		return Float.parseFloat(getProperty(key));
	}

	public int method_10550(String key) {
		return Integer.parseInt(getProperty(key));
	}

	public boolean method_10577(String key) {
		return Boolean.parseBoolean(getProperty(key));
	}

	public void method_10548(String key, float value) {
		setProperty(key, Float.toString(value));
	}

	public void method_10569(String key, int value) {
		setProperty(key, Integer.toString(value));
	}

	public void method_10556(String key, boolean value) {
		setProperty(key, Boolean.toString(value));
	}
}
