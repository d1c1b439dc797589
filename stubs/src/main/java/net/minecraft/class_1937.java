// Stand-in for the game's World: block states by position, air where nothing is set.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 implements class_1922 {
	static final class_2680 AIR = new class_2680(new class_2248(), Map.of());
	public final Map<class_2338, class_2680> blocks = new HashMap<>();

	@Override
	public class_2680 method_8320(class_2338 pos) {
		return blocks.getOrDefault(pos, AIR);
	}
}
