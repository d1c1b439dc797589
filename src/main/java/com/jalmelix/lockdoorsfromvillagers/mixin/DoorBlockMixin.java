/*
 * Injects at the head of class_2323.method_10033 and cancels the call when a class_1646 entity
 * passes open=true for a door that is locked in a server world. Calls with open=false, calls from
 * any other or null entity, and calls in non-server worlds run unchanged.
 */
package com.jalmelix.lockdoorsfromvillagers.mixin;

import com.jalmelix.lockdoorsfromvillagers.door.VillagerDoorLockManager;

import net.minecraft.class_1297;
import net.minecraft.class_1646;
import net.minecraft.class_1937;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2323.class)
public class DoorBlockMixin {
	@Inject(method = "method_10033", at = @At("HEAD"), cancellable = true)
	private void lockdoorsfromvillagers$preventVillagerOpening(
		class_1297 entity,
		class_1937 world,
		class_2680 state,
		class_2338 pos,
		boolean open,
		CallbackInfo ci
	) {
		if (!open || !(entity instanceof class_1646) || !(world instanceof class_3218 serverWorld)) {
			return;
		}

		if (VillagerDoorLockManager.isDoorLocked(serverWorld, pos, state)) {
			ci.cancel();
		}
	}
}
