// Stand-in for the game's PathNodeType.
package net.minecraft;

public enum class_7 {
	field_22, field_7, field_26446, field_23, field_15, field_8
}
