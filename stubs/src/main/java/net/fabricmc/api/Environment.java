// Stand-in for the mod loader's Environment.
package net.fabricmc.api;

public @interface Environment {
	EnvType value();
}
