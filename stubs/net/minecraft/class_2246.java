/*
 * Each block here is only a plain object holding its name and is registered nowhere, whereas
 * Minecraft's Blocks builds each block from settings and registers it in the block registry.
 */
package net.minecraft;

/** Stand-in for Minecraft's Blocks: not the game. The blocks the mod places, with their game ids. */
public final class class_2246 {
    public static final class_2248 field_10010 = new class_2248("dark_oak_log");
    public static final class_2248 field_10034 = new class_2248("chest");
    public static final class_2248 field_10037 = new class_2248("spruce_log");
    public static final class_2248 field_10056 = new class_2248("stone_bricks");
    public static final class_2248 field_10069 = new class_2248("red_bed");
    public static final class_2248 field_10071 = new class_2248("spruce_slab");
    public static final class_2248 field_10075 = new class_2248("dark_oak_planks");
    public static final class_2248 field_10119 = new class_2248("oak_slab");
    public static final class_2248 field_10124 = new class_2248("air");
    public static final class_2248 field_10131 = new class_2248("stone_brick_slab");
    public static final class_2248 field_10153 = new class_2248("quartz_block");
    public static final class_2248 field_10161 = new class_2248("oak_planks");
    public static final class_2248 field_10171 = new class_2248("glowstone");
    public static final class_2248 field_10181 = new class_2248("furnace");
    public static final class_2248 field_10193 = new class_2248("light_blue_stained_glass_pane");
    public static final class_2248 field_10219 = new class_2248("grass_block");
    public static final class_2248 field_10237 = new class_2248("quartz_slab");
    public static final class_2248 field_10285 = new class_2248("glass_pane");
    public static final class_2248 field_10336 = new class_2248("torch");
    public static final class_2248 field_10359 = new class_2248("hay_block");
    public static final class_2248 field_10431 = new class_2248("oak_log");
    public static final class_2248 field_10437 = new class_2248("quartz_pillar");
    public static final class_2248 field_10445 = new class_2248("cobblestone");
    public static final class_2248 field_10466 = new class_2248("white_carpet");
    public static final class_2248 field_10484 = new class_2248("oak_pressure_plate");
    public static final class_2248 field_10485 = new class_2248("enchanting_table");
    public static final class_2248 field_10495 = new class_2248("flower_pot");
    public static final class_2248 field_10500 = new class_2248("dark_oak_slab");
    public static final class_2248 field_10504 = new class_2248("bookshelf");
    public static final class_2248 field_10535 = new class_2248("anvil");
    public static final class_2248 field_10552 = new class_2248("chiseled_stone_bricks");
    public static final class_2248 field_10620 = new class_2248("oak_fence");
    public static final class_2248 field_16333 = new class_2248("blast_furnace");
    public static final class_2248 field_16334 = new class_2248("smoker");
    public static final class_2248 field_16541 = new class_2248("lantern");
    public static final class_2248 field_17350 = new class_2248("campfire");
    public static final class_2248 field_9975 = new class_2248("spruce_planks");
    public static final class_2248 field_9978 = new class_2248("smooth_quartz");
    public static final class_2248 field_9980 = new class_2248("crafting_table");
    public static final class_2248 field_9983 = new class_2248("ladder");
}
