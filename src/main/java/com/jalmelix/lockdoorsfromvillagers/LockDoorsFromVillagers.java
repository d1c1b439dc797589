/*
 * Entry point for the mod. On initialization it registers the villagerdoor command callback, then
 * logs one line through the logger named after MOD_ID.
 */
package com.jalmelix.lockdoorsfromvillagers;

import com.jalmelix.lockdoorsfromvillagers.command.VillagerDoorCommand;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LockDoorsFromVillagers implements ModInitializer {
	public static final String MOD_ID = "lock-doors-from-villagers";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		VillagerDoorCommand.register();
		LOGGER.info("Lock Doors From Villagers initialized.");
	}
}
