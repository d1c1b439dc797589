// Stand-in for the game's PersistentState.
package net.minecraft;

public abstract class class_18 {
	public boolean dirty;

	public abstract class_2487 method_75(class_2487 nbt);

	public void method_80() {
		dirty = true;
	}
}
