/*
 * Adds a /villagerdoor command with lock, unlock and status subcommands that act on the block the
 * executing player is looking at. Each subcommand first calls getDoorTarget, which runs the
 * player's hit trace and checks both the hit block and its derived lower half. It then acts on the
 * DoorTarget that getDoorTarget returns. The lock flag itself is kept by VillagerDoorLockManager
 * and keyed by that lower position. After updating the flag, lock and unlock also call
 * method_10033 on the door.
 */
package com.jalmelix.lockdoorsfromvillagers.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.jalmelix.lockdoorsfromvillagers.door.VillagerDoorLockManager;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

public final class VillagerDoorCommand {
	/**
	 * Reach passed to the player's hit trace. Anything beyond it fails the hit-type check and
	 * produces the error message.
	 */
	private static final double RAYCAST_DISTANCE = 6.0D;

	private VillagerDoorCommand() {
	}

	public static void register() {
		// The tree is added to whatever dispatcher the Fabric callback supplies. registryAccess
		// and environment are ignored, so no environment is excluded.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> register(dispatcher));
	}

	private static void register(CommandDispatcher<class_2168> dispatcher) {
		dispatcher.register(class_2170.method_9247("villagerdoor")
			.then(class_2170.method_9247("lock")
				.executes(VillagerDoorCommand::lockDoor))
			.then(class_2170.method_9247("unlock")
				.executes(VillagerDoorCommand::unlockDoor))
			.then(class_2170.method_9247("status")
				.executes(VillagerDoorCommand::statusDoor)));
	}

	/**
	 * Returns 0 when getDoorTarget found no valid door, having already sent the error. Otherwise
	 * it returns 1 whether or not the flag changed; changed only selects which feedback message is
	 * sent.
	 */
	private static int lockDoor(CommandContext<class_2168> context) throws CommandSyntaxException {
		DoorTarget target = getDoorTarget(context.getSource());
		if (target == null) {
			return 0;
		}

		boolean changed = VillagerDoorLockManager.lockDoor(target.world(), target.lowerPos(), target.lowerState());
		// Calls method_10033 with a null entity and open=false. DoorBlockMixin returns early for
		// this call, so it always reaches the block.
		target.doorBlock().method_10033(null, target.world(), target.lowerState(), target.lowerPos(), false);

		if (changed) {
			context.getSource().method_9226(() -> class_2561.method_43470("Door locked for villagers."), false);
		} else {
			context.getSource().method_9226(() -> class_2561.method_43470("This door is already locked for villagers."), false);
		}

		return 1;
	}

	private static int unlockDoor(CommandContext<class_2168> context) throws CommandSyntaxException {
		DoorTarget target = getDoorTarget(context.getSource());
		if (target == null) {
			return 0;
		}

		boolean changed = VillagerDoorLockManager.unlockDoor(target.world(), target.lowerPos(), target.lowerState());
		// Passes open=true, but the entity is null, so the mixin's class_1646 check lets this call
		// through as well.
		target.doorBlock().method_10033(null, target.world(), target.lowerState(), target.lowerPos(), true);

		if (changed) {
			context.getSource().method_9226(() -> class_2561.method_43470("Door unlocked for villagers."), false);
		} else {
			context.getSource().method_9226(() -> class_2561.method_43470("This door is already unlocked for villagers."), false);
		}

		return 1;
	}

	/**
	 * Read-only: it reports the stored flag and never writes state or calls method_10033.
	 */
	private static int statusDoor(CommandContext<class_2168> context) throws CommandSyntaxException {
		DoorTarget target = getDoorTarget(context.getSource());
		if (target == null) {
			return 0;
		}

		if (VillagerDoorLockManager.isDoorLocked(target.world(), target.lowerPos(), target.lowerState())) {
			context.getSource().method_9226(() -> class_2561.method_43470("Door status: LOCKED for villagers."), false);
		} else {
			context.getSource().method_9226(() -> class_2561.method_43470("Door status: UNLOCKED for villagers."), false);
		}

		return 1;
	}

	/**
	 * Every failure path sends the error message and returns null, so callers need only a null
	 * check before using the result.
	 */
	private static DoorTarget getDoorTarget(class_2168 source) throws CommandSyntaxException {
		class_3222 player = source.method_9207();
		class_239 hitResult = player.method_5745(RAYCAST_DISTANCE, 0.0F, false);
		// Only a hit of type field_1332 continues; any other hit type is rejected before the cast
		// to class_3965.
		if (hitResult.method_17783() != class_239.class_240.field_1332) {
			source.method_9213(class_2561.method_43470("Please look at a wooden door."));
			return null;
		}

		class_3965 blockHitResult = (class_3965) hitResult;
		class_3218 world = source.method_9225();
		class_2338 targetPos = blockHitResult.method_17777();
		class_2680 targetState = world.method_8320(targetPos);
		// The hit block must be a class_2323 whose method_51169 result passes comp_1471. Other
		// blocks, and class_2323 blocks that fail this check, get the same message.
		if (!(targetState.method_26204() instanceof class_2323 doorBlock)
			|| !doorBlock.method_51169().comp_1471()) {
			source.method_9213(class_2561.method_43470("Please look at a wooden door."));
			return null;
		}

		// The lower-half block is read and validated again because both the stored key and the
		// method_10033 call use this position. The block found there may not pass the same checks
		// as the hit block.
		class_2338 lowerPos = VillagerDoorLockManager.toLowerDoorPos(targetPos, targetState);
		class_2680 lowerState = world.method_8320(lowerPos);
		if (!(lowerState.method_26204() instanceof class_2323 lowerDoorBlock)
			|| !lowerDoorBlock.method_51169().comp_1471()) {
			source.method_9213(class_2561.method_43470("Please look at a wooden door."));
			return null;
		}

		return new DoorTarget(world, lowerPos, lowerState, lowerDoorBlock);
	}

	/**
	 * Holds the validated lower-half values, so each subcommand uses exactly the position and
	 * state that getDoorTarget checked.
	 */
	private record DoorTarget(class_3218 world, class_2338 lowerPos, class_2680 lowerState, class_2323 doorBlock) {
	}
}
