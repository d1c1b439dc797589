// Stand-in for the game's BlockPos.
package net.minecraft;

public record class_2338(int x, int y, int z) {
	public long method_10063() {
		return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
	}

	public class_2338 method_10074() {
		return new class_2338(x, y - 1, z);
	}

	public class_2338 method_10084() {
		return new class_2338(x, y + 1, z);
	}
}
