// Stand-in for the game's NbtCompound.
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, Object> {
	public long[] method_10565(String key) {
		// A value of another type throws here; the game returns an empty array.
		return (long[]) getOrDefault(key, new long[0]);
	}

	public void method_10564(String key, long[] value) {
		put(key, value);
	}
}
