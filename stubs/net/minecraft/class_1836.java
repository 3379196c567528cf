package net.minecraft;

/** Stand-in for Minecraft's TooltipType: not the game. A parameter type only. */
public interface class_1836 {
}
