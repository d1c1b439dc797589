// Stand-in for the game's server: one world over the folder given, one player, and typed lines.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.util.Map;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;

public final class Main {
	public static void main(String[] args) throws Exception {
		class_3218 world = new class_3218(new File(args[0]));
		class_3222 player = new class_3222();
		player.world = world;
		CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
		// Listeners get null registry access and environment, where the game passes real objects.
		CommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null, null));
		Map<String, class_2248> blocks = Map.of("oak_door", new class_2323(new class_8177(true)), "iron_door", new class_2323(new class_8177(false)), "stone", new class_2248());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			String[] words = line.split(" ");
			try {
				if (line.startsWith("/")) {
					dispatcher.execute(line.substring(1), new class_2168(player));
				} else if (words[0].equals("tp")) {
					player.x = Double.parseDouble(words[1]);
					player.y = Double.parseDouble(words[2]);
					player.z = Double.parseDouble(words[3]);
					player.yaw = Float.parseFloat(words[4]);
					player.pitch = Float.parseFloat(words[5]);
				} else {
					// Coordinates start at word 1 for setblock and at word 2 for every other verb,
					// such as villager open or mob path.
					int at = words[0].equals("setblock") ? 1 : 2;
					class_2338 pos = new class_2338(Integer.parseInt(words[at]), Integer.parseInt(words[at + 1]), Integer.parseInt(words[at + 2]));
					if (at == 1) {
						class_2248 block = blocks.get(words[4]);
						boolean door = block instanceof class_2323;
						class_2680 state = new class_2680(block, door ? Map.of(class_2323.field_10946, class_2756.field_12607, class_2323.field_10945, false) : Map.of());
						world.blocks.put(pos, state);
						if (door) {
							world.blocks.put(pos.method_10084(), state.method_11657(class_2323.field_10946, class_2756.field_12609));
						}
					} else {
						class_1308 mob = words[0].equals("villager") ? new class_1646() : new class_1308();
						mob.world = world;
						if (words[1].equals("open")) {
							class_2680 state = world.method_8320(pos);
							((class_2323) state.method_26204()).method_10033(mob, world, state, pos, true);
							System.out.println(world.method_8320(pos).method_11654(class_2323.field_10945) ? "open" : "closed");
						} else {
							System.out.println(new class_14().method_25(world, pos.x(), pos.y(), pos.z(), mob));
						}
					}
				}
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
		}
		// Saved data reaches disk only here, after stop or end of input, so a run that ends any
		// other way keeps nothing.
		world.method_17983().method_125();
	}
}
