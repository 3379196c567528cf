package net.minecraft;

/** Stand-in for Minecraft's TooltipDisplayComponent: not the game. A parameter type only. */
public class class_10712 {
}
