package net.minecraft;

/** Stand-in for Minecraft's ItemGroup: not the game. Only its registry keys are used. */
public class class_1761 {
}
