/*
 * Each test runs fresh launcher processes over its own temporary folder, feeding scripts of
 * setblock, tp, mob and slash-command lines and comparing all standard output. The server saves
 * when input ends, so a second run in one test sees the data the first run stored.
 */
package com.jalmelix.lockdoorsfromvillagers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Starts the README's launcher in its own JVM, types lines and reads the output.
class VillagerDoorTest {
	static final String DOOR = "setblock 0 64 2 oak_door", OTHER_DOOR = "setblock 0 64 5 oak_door";
	/**
	 * From eye height 65.62 at pitch 0 the ray stays in row 65 and reaches z 2 after 1.5 blocks,
	 * hitting the upper half; at pitch 30 it drops 0.5 per block and reaches z 2 at y about 64.75,
	 * hitting the lower half.
	 */
	static final String LOOK_UPPER = "tp 0.5 64 0.5 0 0", LOOK_LOWER = "tp 0.5 64 0.5 0 30";
	static final String LOCK = "/villagerdoor lock", UNLOCK = "/villagerdoor unlock", STATUS = "/villagerdoor status";
	@TempDir
	Path world;

	/**
	 * Writing every line and then closing stdin lets the server reach end of input, save and exit,
	 * so the returned string is its whole output.
	 */
	String run(String... lines) throws Exception {
		Process server = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.launch.Launcher", world.toString()).start();
		server.getOutputStream().write((String.join("\n", lines) + "\n").getBytes());
		server.getOutputStream().close();
		return new String(server.getInputStream().readAllBytes());
	}

	@Test
	void lockTwice() throws Exception {
		assertEquals("""
			Door locked for villagers.
			This door is already locked for villagers.
			""", run(DOOR, LOOK_UPPER, LOCK, LOCK));
	}

	@Test
	void unlockOpensTheDoor() throws Exception {
		assertEquals("""
			Door locked for villagers.
			Door unlocked for villagers.
			field_15
			This door is already unlocked for villagers.
			""", run(DOOR, LOOK_UPPER, LOCK, UNLOCK, "mob path 0 64 2", UNLOCK));
	}

	@Test
	void statusKeysOnTheLowerHalf() throws Exception {
		assertEquals("""
			Door status: UNLOCKED for villagers.
			Door locked for villagers.
			Door status: LOCKED for villagers.
			""", run(DOOR, LOOK_UPPER, STATUS, LOCK, LOOK_LOWER, STATUS));
	}

	@Test
	void onlyWoodenDoorsAreTargeted() throws Exception {
		// The four refusals come from a door whose lower half is stone, an iron door, stone where
		// the ray lands, and a look turned to yaw 180, which faces away from every block.
		assertEquals("Please look at a wooden door.\n".repeat(4) + "Door status: UNLOCKED for villagers.\n", run(DOOR, "setblock 0 64 2 stone", LOOK_UPPER, LOCK, "setblock 0 64 2 iron_door", LOCK,
				"setblock 0 65 2 stone", LOCK, "tp 0.5 64 0.5 180 0", LOCK, DOOR, LOOK_UPPER, STATUS));
	}

	@Test
	void villagersCannotOpenLockedDoors() throws Exception {
		assertEquals("""
			Door locked for villagers.
			closed
			open
			open
			""", run(DOOR, OTHER_DOOR, LOOK_UPPER, LOCK, "villager open 0 64 2", "mob open 0 64 2", "villager open 0 64 5"));
	}

	@Test
	void villagersPathAroundLockedDoors() throws Exception {
		assertEquals("""
			Door locked for villagers.
			field_8
			field_8
			field_23
			field_23
			""", run(DOOR, OTHER_DOOR, LOOK_UPPER, LOCK, "villager path 0 64 2", "villager path 0 65 2", "mob path 0 64 2", "villager path 0 64 5"));
	}

	@Test
	void locksSurviveARestart() throws Exception {
		run(DOOR, LOOK_UPPER, LOCK);
		assertEquals("Door status: LOCKED for villagers.\n", run(DOOR, LOOK_LOWER, STATUS));
	}
}
