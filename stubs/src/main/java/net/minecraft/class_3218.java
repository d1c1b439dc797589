// Stand-in for the game's ServerWorld: a world whose saved data lives in <folder>/data.
package net.minecraft;

import java.io.File;

public class class_3218 extends class_1937 {
	public final class_26 persistentStateManager;

	public class_3218(File folder) {
		persistentStateManager = new class_26(new File(folder, "data"));
	}

	public class_26 method_17983() {
		return persistentStateManager;
	}
}
