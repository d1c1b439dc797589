/*
 * Client-only initializer whose setup method is empty, so the client side adds nothing of its own.
 */
package com.jalmelix.lockdoorsfromvillagers;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class LockDoorsFromVillagersClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
