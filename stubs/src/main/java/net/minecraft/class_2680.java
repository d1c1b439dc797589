// Stand-in for the game's BlockState: a block with its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2680 {
	public final class_2248 block;
	public final Map<class_2769<?>, Object> values;

	public class_2680(class_2248 block, Map<class_2769<?>, Object> values) {
		this.block = block;
		this.values = values;
	}

	public class_2248 method_26204() {
		return block;
	}

	public boolean method_28498(class_2769<?> property) {
		return values.containsKey(property);
	}

	/**
	 * A missing property gives null here and method_11657 adds it; the game throws for both.
	 */
	public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
		return (T) values.get(property);
	}

	public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
		Map<class_2769<?>, Object> changed = new HashMap<>(values);
		changed.put(property, value);
		return new class_2680(block, changed);
	}
}
