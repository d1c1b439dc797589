// Stand-in for the game's Entity: a position and a look in a world.
package net.minecraft;

public class class_1297 {
	public class_1937 world;
	public double x, y, z;
	public float yaw, pitch;

	public class_1937 method_37908() {
		return world;
	}

	/**
	 * Hits any non-air block, ignoring tickDelta and includeFluids; the game traces real block
	 * shapes.
	 */
	public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
		double yawRadians = Math.toRadians(yaw), pitchRadians = Math.toRadians(pitch);
		double dx = -Math.sin(yawRadians) * Math.cos(pitchRadians), dy = -Math.sin(pitchRadians), dz = Math.cos(yawRadians) * Math.cos(pitchRadians);
		for (double distance = 0; distance <= maxDistance; distance += 0.01) {
			class_2338 pos = new class_2338((int) Math.floor(x + dx * distance), (int) Math.floor(y + 1.62 + dy * distance), (int) Math.floor(z + dz * distance));
			if (world.method_8320(pos) != class_1937.AIR) {
				return new class_3965(pos);
			}
		}
		return new class_3965(null);
	}
}
