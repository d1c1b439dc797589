/*
 * Post-processes the class_7 result of class_14.method_25 for class_1646 mobs whose world is a
 * server world. The result is replaced with field_8 only when the computed type is field_23,
 * field_15 or field_26446 and the block at x, y, z is a class_2323 passing comp_1471 that is
 * locked. Every other result is left as computed.
 */
package com.jalmelix.lockdoorsfromvillagers.mixin;

import com.jalmelix.lockdoorsfromvillagers.door.VillagerDoorLockManager;

import net.minecraft.class_1308;
import net.minecraft.class_14;
import net.minecraft.class_1646;
import net.minecraft.class_1922;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_14.class)
public abstract class LandPathNodeMakerMixin {
	@Inject(
		method = "method_25",
		at = @At("RETURN"),
		cancellable = true
	)
	private void lockdoorsfromvillagers$treatLockedDoorsAsIron(
		class_1922 world,
		int x,
		int y,
		int z,
		class_1308 mob,
		CallbackInfoReturnable<class_7> cir
	) {
		// The server world is taken from the mob rather than from the world parameter, because the
		// lock set needs a class_3218 and the parameter is only a class_1922.
		if (!(mob instanceof class_1646) || !(mob.method_37908() instanceof class_3218 serverWorld)) {
			return;
		}

		class_7 type = cir.getReturnValue();
		if (type != class_7.field_23
			&& type != class_7.field_15
			&& type != class_7.field_26446) {
			return;
		}

		class_2338 pos = new class_2338(x, y, z);
		class_2680 blockState = world.method_8320(pos);
		if (!(blockState.method_26204() instanceof class_2323 doorBlock)
			|| !doorBlock.method_51169().comp_1471()) {
			return;
		}

		// Locked wooden doors are pathed like iron doors, which villagers cannot open
		if (VillagerDoorLockManager.isDoorLocked(serverWorld, pos, blockState)) {
			cir.setReturnValue(class_7.field_8);
		}
	}
}
