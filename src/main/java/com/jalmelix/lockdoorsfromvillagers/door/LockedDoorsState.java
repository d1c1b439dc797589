/*
 * Per-world persistent set of locked door positions, each encoded as a long by method_10063. get
 * loads or creates the set through the world's state manager under STATE_ID. fromNbt rebuilds it
 * from the long array stored under LOCKED_DOORS_KEY, and method_75 writes it back. Callers pass
 * the lower-half position, so each door has a single entry.
 */
package com.jalmelix.lockdoorsfromvillagers.door;

import com.jalmelix.lockdoorsfromvillagers.LockDoorsFromVillagers;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

public final class LockedDoorsState extends class_18 {
	private static final String STATE_ID = LockDoorsFromVillagers.MOD_ID + "_locked_doors";
	private static final String LOCKED_DOORS_KEY = "locked_doors";
	/**
	 * A HashSet, so locking a position twice keeps one entry and the second add returns false,
	 * which reads as no change.
	 */
	private final Set<Long> lockedDoors = new HashSet<>();

	public static LockedDoorsState get(class_3218 world) {
		return world.method_17983().method_17924(LockedDoorsState::fromNbt, LockedDoorsState::new, STATE_ID);
	}

	private static LockedDoorsState fromNbt(class_2487 nbt) {
		LockedDoorsState state = new LockedDoorsState();
		for (long encodedPos : nbt.method_10565(LOCKED_DOORS_KEY)) {
			state.lockedDoors.add(encodedPos);
		}
		return state;
	}

	@Override
	public class_2487 method_75(class_2487 nbt) {
		nbt.method_10564(LOCKED_DOORS_KEY, this.lockedDoors.stream().mapToLong(Long::longValue).toArray());
		return nbt;
	}

	public boolean lock(class_2338 lowerDoorPos) {
		return this.lockedDoors.add(lowerDoorPos.method_10063());
	}

	public boolean unlock(class_2338 lowerDoorPos) {
		return this.lockedDoors.remove(lowerDoorPos.method_10063());
	}

	public boolean isLocked(class_2338 lowerDoorPos) {
		return this.lockedDoors.contains(lowerDoorPos.method_10063());
	}
}
