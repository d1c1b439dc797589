// Stand-in for the game's PersistentStateManager: each state is kept in data/<id>.dat.
package net.minecraft;

import java.io.*;
import java.util.*;
import java.util.function.*;

public class class_26 {
	public final File folder;
	public final Map<String, class_18> states = new HashMap<>();

	public class_26(File folder) {
		this.folder = folder;
	}

	public <T extends class_18> T method_17924(Function<class_2487, T> reader, Supplier<T> supplier, String id) {
		class_18 state = states.get(id);
		if (state == null) {
			File file = new File(folder, id + ".dat");
			// Files hold Java-serialized maps rather than the game's compressed NBT, and a failed
			// read throws where the game logs it and creates a new state.
			try (ObjectInputStream in = file.exists() ? new ObjectInputStream(new FileInputStream(file)) : null) {
				state = in == null ? supplier.get() : reader.apply((class_2487) in.readObject());
			} catch (IOException | ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
			states.put(id, state);
		}
		return (T) state;
	}

	public void method_125() throws IOException {
		folder.mkdirs();
		for (Map.Entry<String, class_18> entry : states.entrySet()) {
			if (entry.getValue().dirty) {
				try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, entry.getKey() + ".dat")))) {
					out.writeObject(entry.getValue().method_75(new class_2487()));
				}
				entry.getValue().dirty = false;
			}
		}
	}
}
