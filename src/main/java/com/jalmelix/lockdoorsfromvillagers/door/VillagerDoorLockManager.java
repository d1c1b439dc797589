/*
 * Static helper over LockedDoorsState that turns any door position into its lower-half position
 * before locking, unlocking or querying. This lets both halves of a door share one entry. lockDoor
 * and unlockDoor report whether the set changed, and only then call method_80.
 */
package com.jalmelix.lockdoorsfromvillagers.door;

import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_3218;

public final class VillagerDoorLockManager {
	private VillagerDoorLockManager() {
	}

	/**
	 * Moves pos with method_10074 only when the state is a class_2323 whose field_10946 property
	 * is field_12609. Every other state, including non-door blocks, returns pos unchanged.
	 */
	public static class_2338 toLowerDoorPos(class_2338 pos, class_2680 state) {
		if (state.method_26204() instanceof class_2323
			&& state.method_28498(class_2323.field_10946)
			&& state.method_11654(class_2323.field_10946) == class_2756.field_12609) {
			return pos.method_10074();
		}

		return pos;
	}

	public static boolean lockDoor(class_3218 world, class_2338 pos, class_2680 state) {
		class_2338 lowerPos = toLowerDoorPos(pos, state);
		LockedDoorsState lockedDoorsState = LockedDoorsState.get(world);
		boolean changed = lockedDoorsState.lock(lowerPos);
		if (changed) {
			lockedDoorsState.method_80();
		}
		return changed;
	}

	public static boolean unlockDoor(class_3218 world, class_2338 pos, class_2680 state) {
		class_2338 lowerPos = toLowerDoorPos(pos, state);
		LockedDoorsState lockedDoorsState = LockedDoorsState.get(world);
		boolean changed = lockedDoorsState.unlock(lowerPos);
		if (changed) {
			lockedDoorsState.method_80();
		}
		return changed;
	}

	public static boolean isDoorLocked(class_3218 world, class_2338 pos, class_2680 state) {
		return LockedDoorsState.get(world).isLocked(toLowerDoorPos(pos, state));
	}
}
