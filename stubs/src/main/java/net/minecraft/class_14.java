// Stand-in for the game's LandPathNodeMaker.
package net.minecraft;

public class class_14 {
	/**
	 * Non-door blocks besides air share one type; the game distinguishes many.
	 */
	public class_7 method_25(class_1922 world, int x, int y, int z, class_1308 mob) {
		class_2680 state = world.method_8320(new class_2338(x, y, z));
		if (state.method_26204() instanceof class_2323 door) {
			return state.method_11654(class_2323.field_10945) ? class_7.field_15 : door.method_51169().comp_1471() ? class_7.field_23 : class_7.field_8;
		}
		return state == class_1937.AIR ? class_7.field_7 : class_7.field_22;
	}
}
