// Stand-in for the game's DoorBlock: a lower and an upper half that open together.
package net.minecraft;

public class class_2323 extends class_2248 {
	public static final class_2769<class_2756> field_10946 = new class_2769<>();
	public static final class_2769<Boolean> field_10945 = new class_2769<>();
	public final class_8177 blockSetType;

	public class_2323(class_8177 blockSetType) {
		this.blockSetType = blockSetType;
	}

	public class_8177 method_51169() {
		return blockSetType;
	}

	/**
	 * Sets both halves directly and ignores entity; the game also plays a sound and emits a game
	 * event.
	 */
	public void method_10033(class_1297 entity, class_1937 world, class_2680 state, class_2338 pos, boolean open) {
		if (state.method_11654(field_10945) != open) {
			class_2338 other = state.method_11654(field_10946) == class_2756.field_12609 ? pos.method_10074() : pos.method_10084();
			world.blocks.put(pos, state.method_11657(field_10945, open));
			world.blocks.put(other, world.method_8320(other).method_11657(field_10945, open));
		}
	}
}
