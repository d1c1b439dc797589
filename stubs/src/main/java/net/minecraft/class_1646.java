// Stand-in for the game's VillagerEntity.
package net.minecraft;

public class class_1646 extends class_1308 {
}
