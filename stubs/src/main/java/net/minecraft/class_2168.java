// Stand-in for the game's ServerCommandSource: a player, with feedback and errors printed.
package net.minecraft;

import java.util.function.Supplier;

public class class_2168 {
	public final class_3222 player;

	public class_2168(class_3222 player) {
		this.player = player;
	}

	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
		System.out.println(feedback.get().getString());
	}

	public void method_9213(class_2561 error) {
		System.out.println(error.getString());
	}

	public class_3222 method_9207() {
		return player;
	}

	public class_3218 method_9225() {
		return (class_3218) player.world;
	}
}
