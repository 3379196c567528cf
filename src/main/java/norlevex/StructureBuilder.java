/*
 * Builds a house of solid blocks in the server world a few blocks ahead of a player, who picks it
 * by three byte indices into the public option arrays. tryBuild is the only entry point. It checks
 * the indices and a per-player cooldown, then maps the indices to a footprint, a wall height and
 * five block types. It then writes the structure in a fixed order: foundation, walls, roof, door,
 * furniture and finally house-type extras, so each later step overwrites cells set by earlier
 * ones. COOLDOWNS is static and shared by all callers, holding one last-build tick per player
 * UUID.
 */
package norlevex;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * StructureBuilder — Supports 7 different house types,
 * 6 material themes, and 3 size/floor options.
 */
public class StructureBuilder {

    /**
     * Holds the world tick of each player's last successful build. It is written only after a
     * build completes, so rejected calls never start a cooldown.
     */
    private static final Map<UUID, Long> COOLDOWNS = new HashMap<>();
    private static final long COOLDOWN_TICKS = 200L; // 10 seconds

    /* ═══════════ OPTION ARRAYS ═══════════ */
    public static final String[] HOUSE_TYPES = { "Small Starter House", "Medium Survival House", "Large Family House", "Modern Villa", "Medieval House", "Mountain Cabin", "Underground Base" };
    /**
     * Positions in these arrays are the index values that the material and size helpers switch on.
     * Reordering an entry changes which blocks or dimensions that index yields.
     */
    public static final String[] MATERIAL_THEMES = { "Oak Wood", "Spruce Wood", "Dark Oak", "Stone Brick", "Medieval Mix", "Modern" };
    public static final String[] SIZE_OPTIONS = { "Small (7x7)", "Medium (11x11)", "Large (15x15)" };

    /**
     * Attempt to build a house for the given player.
     *
     * @param player  Server player
     * @param world   Server world
     * @param houseType     House type index
     * @param materialTheme Material theme index
     * @param sizeOption    Size option index
     * @return true if build was successful, false if an index is invalid or the player is on cooldown
     */
    public static boolean tryBuild(class_3222 player, class_3218 world, byte houseType, byte materialTheme, byte sizeOption) {
        // These bounds checks mean the default branches in the helper switches are never reached
        // through tryBuild.
        if (houseType < 0 || houseType >= HOUSE_TYPES.length) return false;
        if (materialTheme < 0 || materialTheme >= MATERIAL_THEMES.length) return false;
        if (sizeOption < 0 || sizeOption >= SIZE_OPTIONS.length) return false;

        // Elapsed ticks are measured against this world value, so COOLDOWN_TICKS is in the same
        // tick units.
        long currentTime = world.method_8510();
        UUID uuid = player.method_5667();
        Long lastBuild = COOLDOWNS.get(uuid);

        // A true result from player.method_68878() skips the cooldown, so the build still proceeds
        // and overwrites the stored tick.
        if (lastBuild != null && (currentTime - lastBuild) < COOLDOWN_TICKS && !player.method_68878()) {
            // Integer division rounds down. For example, 50 ticks elapsed gives (200 - 50) / 20 =
            // 7 seconds, while 190 elapsed gives 10 / 20 = 0 and the message reads "0s".
            long remaining = (COOLDOWN_TICKS - (currentTime - lastBuild)) / 20;
            player.method_7353(
                    class_2561.method_43470("Cooldown: " + remaining + "s remaining!").method_27692(class_124.field_1061), true);
            return false;
        }

        // ── Build Parameters Based on Size ──
        int size = getSizeForOption(sizeOption);
        // For the odd sizes 7, 11 and 15, halfSize is 3, 5 and 7, so the loops from -halfSize to
        // halfSize cover exactly size cells.
        int halfSize = size / 2;
        int wallHeight = getWallHeight(sizeOption);

        // ── Resolve Materials ──
        class_2248 wallBlock = getWallBlock(materialTheme);
        class_2248 floorBlock = getFloorBlock(materialTheme);
        class_2248 roofBlock = getRoofBlock(materialTheme);
        class_2248 accentBlock = getAccentBlock(materialTheme);
        class_2248 windowBlock = getWindowBlock(materialTheme);

        // ── Calculate Origin ──
        class_2350 facing = player.method_5735();
        // The origin shifts halfSize + 2 cells along the player's facing and keeps the player's y.
        // For size 7 it lands 5 cells ahead, putting the near wall 2 cells from the player.
        class_2338 origin = player.method_24515().method_10079(facing, halfSize + 2);

        // ── Build Structure ──
        buildFoundation(world, origin, halfSize, floorBlock);
        // The walls must come after the foundation and before the door. The wall pass fills the
        // whole interior with air and the whole ring with wall or window, which would overwrite a
        // door opening made earlier.
        buildWalls(world, origin, halfSize, wallHeight, wallBlock, windowBlock);
        buildRoof(world, origin, halfSize, wallHeight, roofBlock);
        buildDoor(world, origin, halfSize, wallHeight, facing);
        // Furniture is placed after buildWalls because that pass sets every interior cell from y 1
        // to wallHeight to air, which would erase anything placed earlier.
        furnishInterior(world, origin, halfSize, wallHeight, accentBlock, houseType);

        // ── Apply House Type Specific Features ──
        applyHouseTypeFeatures(world, origin, halfSize, wallHeight, houseType, wallBlock, accentBlock);

        // The tick is stored only after all blocks are written, so the cooldown counts from the
        // moment of the successful build.
        COOLDOWNS.put(uuid, currentTime);

        player.method_7353(
                class_2561.method_43470("Built: " + HOUSE_TYPES[houseType] + " (" + SIZE_OPTIONS[sizeOption] + ", " + MATERIAL_THEMES[materialTheme] + ")").method_27692(class_124.field_1060), true);
        return true;
    }

    /* ═══════════ SIZE HELPERS ═══════════ */

    private static int getSizeForOption(byte sizeOption) {
        // These sizes must stay odd so that halfSize * 2 + 1 equals the listed width.
        switch (sizeOption) {
            case 0: return 7;  // 7x7
            case 1: return 11; // 11x11
            case 2: return 15; // 15x15
            default: return 7;
        }
    }

    /**
     * Any wall height above 4 adds a second window row at y 3 in buildWalls and a block at the
     * interior ceiling in placeTorchesInCorners.
     */
    private static int getWallHeight(byte sizeOption) {
        switch (sizeOption) {
            case 0: return 4;
            case 1: return 5;
            case 2: return 6;
            default: return 4;
        }
    }

    /* ═══════════ MATERIAL HELPERS ═══════════ */

    private static class_2248 getWallBlock(byte theme) {
        switch (theme) {
            case 0: return class_2246.field_10161;
            case 1: return class_2246.field_9975;
            case 2: return class_2246.field_10075;
            case 3: return class_2246.field_10056;
            // Themes 3 and 4 share a wall block and differ only in floor, roof and accent.
            case 4: return class_2246.field_10056;
            case 5: return class_2246.field_10153;
            default: return class_2246.field_10161;
        }
    }

    private static class_2248 getFloorBlock(byte theme) {
        switch (theme) {
            case 0: return class_2246.field_10161;
            case 1: return class_2246.field_9975;
            case 2: return class_2246.field_10075;
            case 3: return class_2246.field_10056;
            case 4: return class_2246.field_10445;
            case 5: return class_2246.field_9978;
            default: return class_2246.field_10161;
        }
    }

    private static class_2248 getRoofBlock(byte theme) {
        switch (theme) {
            case 0: return class_2246.field_10119;
            case 1: return class_2246.field_10071;
            case 2: return class_2246.field_10500;
            case 3: return class_2246.field_10131;
            case 4: return class_2246.field_10071;
            case 5: return class_2246.field_10237;
            default: return class_2246.field_10119;
        }
    }

    private static class_2248 getAccentBlock(byte theme) {
        switch (theme) {
            case 0: return class_2246.field_10431;
            case 1: return class_2246.field_10037;
            case 2: return class_2246.field_10010;
            case 3: return class_2246.field_10552;
            case 4: return class_2246.field_10431;
            case 5: return class_2246.field_10437;
            default: return class_2246.field_10431;
        }
    }

    /**
     * Only theme 5 has its own window block, and every other theme falls through to the shared
     * one.
     */
    private static class_2248 getWindowBlock(byte theme) {
        switch (theme) {
            case 5: return class_2246.field_10193; // Modern style
            default: return class_2246.field_10285;
        }
    }

    /* ═══════════ STRUCTURE BUILDING ═══════════ */

    private static void buildFoundation(class_3218 world, class_2338 origin, int halfSize,
            class_2248 floorBlock) {
        // The foundation writes two layers: floorBlock at origin level y 0 across the footprint,
        // and a fixed block directly below each floor cell.
        for (int x = -halfSize; x <= halfSize; x++) {
            for (int z = -halfSize; z <= halfSize; z++) {
                class_2338 pos = origin.method_10069(x, 0, z);
                world.method_8652(pos, floorBlock.method_9564(), 3);
                world.method_8652(pos.method_10074(), class_2246.field_10445.method_9564(), 3);
            }
        }
    }

    private static void buildWalls(class_3218 world, class_2338 origin, int halfSize,
            int wallHeight, class_2248 wallBlock, class_2248 windowBlock) {
        class_2680 wallState = wallBlock.method_9564();
        class_2680 windowState = windowBlock.method_9564();

        // Walls occupy the outer ring of the footprint at y 1..wallHeight. Cells inside the ring
        // are set to air, which clears terrain from the room.
        for (int y = 1; y <= wallHeight; y++) {
            for (int x = -halfSize; x <= halfSize; x++) {
                for (int z = -halfSize; z <= halfSize; z++) {
                    boolean isEdgeX = (x == -halfSize || x == halfSize);
                    boolean isEdgeZ = (z == -halfSize || z == halfSize);

                    if (isEdgeX || isEdgeZ) {
                        class_2338 pos = origin.method_10069(x, y, z);
                        boolean isCorner = isEdgeX && isEdgeZ;
                        // The window rows are always y 2, plus y 3 when wallHeight > 4, so windows
                        // never reach y 1 or the top wall course.
                        boolean isWindowHeight = (y == 2)
                                || (wallHeight > 4 && y == 3);
                        // On an x edge, for example, |x| is fixed, so halfSize 3 (3 % 3 = 0) gives
                        // windows only where |z| % 3 == 1, at z = ±1. halfSize 7 has 7 % 3 = 1, so
                        // every non-corner cell on that side becomes a window.
                        boolean isWindowPos = !isCorner
                                && ((Math.abs(x) % 3 == 1) || (Math.abs(z) % 3 == 1));

                        if (isWindowHeight && isWindowPos) {
                            world.method_8652(pos, windowState, 3);
                        } else {
                            world.method_8652(pos, wallState, 3);
                        }
                    } else {
                        // Interior air
                        class_2338 pos = origin.method_10069(x, y, z);
                        // This clearing is why later steps can test cells for air to find free
                        // floor.
                        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                    }
                }
            }
        }
    }

    private static void buildRoof(class_3218 world, class_2338 origin, int halfSize,
            int wallHeight, class_2248 roofBlock) {
        // The roof extends one cell past the walls on every side, giving a 9x9 slab for size 7 at
        // y wallHeight + 1.
        for (int x = -halfSize - 1; x <= halfSize + 1; x++) {
            for (int z = -halfSize - 1; z <= halfSize + 1; z++) {
                class_2338 pos = origin.method_10069(x, wallHeight + 1, z);
                world.method_8652(pos, roofBlock.method_9564(), 3);
            }
        }
    }

    private static void buildDoor(class_3218 world, class_2338 origin, int halfSize,
            int wallHeight, class_2350 facing) {
        // The door goes in the wall opposite the player's facing, which is the wall nearest the
        // player.
        class_2350 opposite = facing.method_10153();

        // The four compared constants map to z -halfSize, z +halfSize, x +halfSize and x -halfSize
        // in that order. Any other value leaves both at 0, so the cleared cells fall at the
        // floor's center column instead of a wall.
        int doorX = 0, doorZ = 0;
        if (opposite == class_2350.field_11043) {
            doorZ = -halfSize;
        } else if (opposite == class_2350.field_11035) {
            doorZ = halfSize;
        } else if (opposite == class_2350.field_11034) {
            doorX = halfSize;
        } else if (opposite == class_2350.field_11039) {
            doorX = -halfSize;
        }

        // The door is a two-high air opening at y 1 and 2. Its y 3 cell is overwritten with a
        // fixed block whether it was wall or window.
        class_2338 doorBottom = origin.method_10069(doorX, 1, doorZ);
        class_2338 doorTop = origin.method_10069(doorX, 2, doorZ);

        world.method_8652(doorBottom, class_2246.field_10124.method_9564(), 3);
        world.method_8652(doorTop, class_2246.field_10124.method_9564(), 3);

        class_2338 aboveDoor = origin.method_10069(doorX, 3, doorZ);
        world.method_8652(aboveDoor, class_2246.field_10171.method_9564(), 3);
    }

    private static void furnishInterior(class_3218 world, class_2338 origin, int halfSize,
            int wallHeight, class_2248 accentBlock, byte houseType) {
        // inner is the ring just inside the walls. For size 7 it is 2, so furniture sits at x and
        // z of ±2.
        int inner = halfSize - 1;

        // Bed in corner
        class_2338 bedPos = origin.method_10069(-inner, 1, -inner);
        // Corner items are placed at y 1 in fixed cells: bed at (-inner, -inner), crafting table
        // at (inner, -inner), furnace at (inner, -inner + 1) and chest at (-inner, inner).
        world.method_8652(bedPos, class_2246.field_10069.method_9564(), 3);

        // Crafting table
        class_2338 craftPos = origin.method_10069(inner, 1, -inner);
        world.method_8652(craftPos, class_2246.field_9980.method_9564(), 3);

        // Furnace
        class_2338 furnacePos = origin.method_10069(inner, 1, -inner + 1);
        world.method_8652(furnacePos, class_2246.field_10181.method_9564(), 3);

        // Chest
        class_2338 chestPos = origin.method_10069(-inner, 1, inner);
        world.method_8652(chestPos, class_2246.field_10034.method_9564(), 3);

        // Torches/Lights in corners
        placeTorchesInCorners(world, origin, inner, wallHeight);

        // Large extra furniture if size allows
        if (halfSize >= 5) {
            // Kitchen table
            class_2338 tablePos = origin.method_10069(0, 1, 0);
            world.method_8652(tablePos, class_2246.field_10620.method_9564(), 3);
            world.method_8652(tablePos.method_10084(), class_2246.field_10484.method_9564(), 3);
        }

        // halfSize >= 7 matches only the 15x15 option, while the halfSize >= 5 block above matches
        // both 11x11 and 15x15.
        if (halfSize >= 7) {
            // Bookshelves along a wall
            for (int i = -2; i <= 2; i++) {
                class_2338 bookPos = origin.method_10069(i, 1, inner);
                // This check leaves any block that is already there in place. With inner 6, the
                // row x -2..2 at z 6 is normally all air after buildWalls.
                if (world.method_8320(bookPos).method_26215() || world.method_8320(bookPos).method_27852(class_2246.field_10124)) {
                    world.method_8652(bookPos, class_2246.field_10504.method_9564(), 3);
                }
            }
            // Extra workstations
            world.method_8652(origin.method_10069(inner - 1, 1, inner - 1), class_2246.field_10535.method_9564(), 3);
            world.method_8652(origin.method_10069(-inner + 1, 1, inner - 1), class_2246.field_10485.method_9564(), 3);
        }
    }

    private static void placeTorchesInCorners(class_3218 world, class_2338 origin, int inner,
            int wallHeight) {
        // The torches sit at y 2, above the corner furniture at y 1, in the four inner corners.
        int torchY = 2;
        world.method_8652(origin.method_10069(-inner, torchY, -inner), class_2246.field_10336.method_9564(), 3);
        world.method_8652(origin.method_10069(inner, torchY, -inner), class_2246.field_10336.method_9564(), 3);
        world.method_8652(origin.method_10069(-inner, torchY, inner), class_2246.field_10336.method_9564(), 3);
        world.method_8652(origin.method_10069(inner, torchY, inner), class_2246.field_10336.method_9564(), 3);

        // For wall heights 5 and 6 a block is added at the center at y wallHeight, the top
        // interior layer just under the roof.
        if (wallHeight > 4) {
            world.method_8652(origin.method_10069(0, wallHeight, 0), class_2246.field_16541.method_9564(), 3);
        }
    }

    /**
     * Applies special features based on the type of house selected.
     */
    private static void applyHouseTypeFeatures(class_3218 world, class_2338 origin, int halfSize,
            int wallHeight, byte houseType, class_2248 wallBlock, class_2248 accentBlock) {
        // The same inner ring as furnishInterior, so these feature positions can coincide with
        // furniture cells. For size 7, case 2's second bed lands at (-2, 1, 2), the cell the chest
        // used.
        int inner = halfSize - 1;

        switch (houseType) {
            case 0: // Small Starter House
                break; // Basic furnishings only.

            case 1: // Medium Survival House
                // Add utility blocks
                world.method_8652(origin.method_10069(inner, 1, 0), class_2246.field_16334.method_9564(), 3);
                // For size 7 these go at (2, 1, 0) and (2, 1, 1), next to the furnace at (2, 1,
                // -1).
                world.method_8652(origin.method_10069(inner, 1, 1), class_2246.field_16333.method_9564(), 3);
                break;

            case 2: // Large Family House
                // Add more beds
                world.method_8652(origin.method_10069(-inner, 1, -inner + 2), class_2246.field_10069.method_9564(), 3);
                world.method_8652(origin.method_10069(-inner, 1, -inner + 4), class_2246.field_10069.method_9564(), 3);
                break;

            case 3: // Modern Villa
                // Fill the empty floor spaces
                for (int x = -inner; x <= inner; x++) {
                    for (int z = -inner; z <= inner; z++) {
                        class_2338 floorPos = origin.method_10069(x, 1, z);
                        if (world.method_8320(floorPos).method_26215()) {
                            world.method_8652(floorPos, class_2246.field_10466.method_9564(), 3);
                        }
                    }
                }
                break;

            case 4: // Medieval House
                world.method_8652(origin.method_10069(0, 1, -inner + 1), class_2246.field_10495.method_9564(), 3);
                // Pillars on corners
                for (int y = 1; y <= wallHeight; y++) {
                    // This overwrites the four wall corners for the full wall height. Corners
                    // never hold windows, so only wall blocks are replaced.
                    world.method_8652(origin.method_10069(-halfSize, y, -halfSize), accentBlock.method_9564(), 3);
                    world.method_8652(origin.method_10069(halfSize, y, -halfSize), accentBlock.method_9564(), 3);
                    world.method_8652(origin.method_10069(-halfSize, y, halfSize), accentBlock.method_9564(), 3);
                    world.method_8652(origin.method_10069(halfSize, y, halfSize), accentBlock.method_9564(), 3);
                }
                break;

            case 5: // Mountain Cabin
                // Fireplace
                world.method_8652(origin.method_10069(0, 1, inner - 1), class_2246.field_17350.method_9564(), 3);
                world.method_8652(origin.method_10069(1, 1, inner - 1), class_2246.field_10359.method_9564(), 3);
                break;

            case 6: // Underground Base
                // Cover the roof and clear the layer above it
                for (int x = -halfSize - 1; x <= halfSize + 1; x++) {
                    for (int z = -halfSize - 1; z <= halfSize + 1; z++) {
                        world.method_8652(origin.method_10069(x, wallHeight + 1, z), class_2246.field_10219.method_9564(), 3);
                        world.method_8652(origin.method_10069(x, wallHeight + 2, z), class_2246.field_10124.method_9564(), 3);
                    }
                }
                // Ladder along the wall
                for (int y = 1; y <= wallHeight + 1; y++) {
                    // The column at x 0 on the -z wall runs from y 1 through wallHeight + 1. It
                    // replaces wall, window and the new roof cell, so the column reaches the
                    // cleared layer above.
                    world.method_8652(origin.method_10069(0, y, -halfSize), class_2246.field_9983.method_9564(), 3);
                }
                break;
        }
    }
}
