/*
 * Drives the autobuilder mod through the Host harness: a static block loads it once with standard
 * error captured, freshPlayer gives each test a new client, server and player, and run feeds typed
 * commands and returns the lines Host recorded for them. Tests compare those lines, such as
 * sounds, screens, payload bytes and action-bar messages, and read placed blocks back from the
 * server world with at. Registries, key bindings and receivers are static, so all tests share
 * them.
 */
package norlevex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.Host;
import io.netty.buffer.ByteBufUtil;
import norlevex.network.BuildPayload;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_437;
import net.minecraft.class_7923;
import net.minecraft.class_9129;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The player's jobs and the building rules, through the mod as the host loads it from fabric.mod.json. */
class AutobuilderTest {
    /**
     * Gathers standard error while the mod loads, so the startup test can find the mod's log line
     * in it.
     */
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    static {
        // System.err is swapped only around Host.load and restored in finally; a load failure
        // becomes an ExceptionInInitializerError, so no test in the class runs.
        PrintStream err = System.err;
        System.setErr(new PrintStream(LOG, true));
        try {
            Host.load();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        } finally {
            System.setErr(err);
        }
    }

    /**
     * Static initialisers run in source order, so this copy is taken after the mod has loaded and
     * holds the lines load printed; declared above the static block it would be empty.
     */
    private static final List<String> STARTUP = List.copyOf(Host.seen);

    @BeforeEach
    void freshPlayer() {
        // Blocks, open screens and held items from one test never reach the next.
        Host.join();
    }

    private static List<String> run(String... commands) {
        // Clearing first limits the result to the lines these commands produced.
        Host.seen.clear();
        for (String command : commands) Host.run(command);
        return List.copyOf(Host.seen);
    }

    private static String at(int x, int y, int z) {
        // A position the mod never set reads as the world's default state, which the tests expect
        // as "air".
        return Host.server.world.method_8320(new class_2338(x, y, z)).block().id;
    }

    private static JsonObject asset(String path) throws Exception {
        try (var in = new InputStreamReader(AutobuilderTest.class.getResourceAsStream("/assets/autobuilder-6rmjqx64/" + path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    @Test
    void modLoadsFromFabricModJsonAndRegistersItsParts() {
        assertTrue(LOG.toString().contains("Initializing Autobuilder Mod!"));
        // Lines follow the order of Host.load: items, sounds, item-group entries, key bindings,
        // then payload types. Key 66 is GLFW's code for B, the key the host's "key" command
        // presses.
        assertEquals(List.of(
                "item: autobuilder-6rmjqx64:norlevex, max stack 1",
                "sound: autobuilder-6rmjqx64:autobuilder_open",
                "item group minecraft:tools_and_utilities: autobuilder-6rmjqx64:norlevex",
                "key binding: key.autobuilder-6rmjqx64.open_menu, key 66, category.autobuilder-6rmjqx64.controls",
                "payload (client to server): autobuilder-6rmjqx64:build_request"), STARTUP);
        assertTrue(ServerPlayNetworking.RECEIVERS.containsKey(BuildPayload.ID));
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners.size());
    }

    @Test
    void everyRegisteredNameHasItsTranslationAndSound() throws Exception {
        JsonObject lang = asset("lang/en_us.json"), sounds = asset("sounds.json");
        // Each item needs an "item.<namespace>.<path>" translation, and each key binding needs
        // both its name and its category translated.
        class_7923.field_41178.entries.keySet().forEach(id -> assertTrue(lang.has("item." + id.namespace() + "." + id.path()), id.toString()));
        KeyBindingHelper.KEYS.forEach(key -> assertTrue(lang.has(key.translationKey) && lang.has(key.category), key.translationKey));
        // Each sound needs a sounds.json entry under its path whose first sound is the full id,
        // plus an .ogg at sounds/<path>.ogg in its namespace's assets.
        class_7923.field_41172.entries.keySet().forEach(id -> {
            assertEquals(id.toString(), sounds.getAsJsonObject(id.path()).getAsJsonArray("sounds").get(0).getAsString());
            assertNotNull(getClass().getResource("/assets/" + id.namespace() + "/sounds/" + id.path() + ".ogg"), id.toString());
        });
    }

    @Test
    void rightClickPlaysTheSoundOnTheServerAndOpensTheMenuNextTick() {
        // The "use" command calls the item on both client and server, yet only a server sound is
        // expected, at the player's start 0.5, 64, 0.5; the screen waits for the next tick.
        assertEquals(List.of("sound (server): autobuilder-6rmjqx64:autobuilder_open, players, at 0.5 64.0 0.5, volume 0.8, pitch 1.0"),
                run("hold main", "use"));
        assertNull(Host.client.field_1755);
        assertEquals(List.of("screen opened: AutoBuilder RTX Menu; buttons: House: Small Starter House | Material: Oak Wood"
                + " | Size: Small (7x7) | BUILD RTX! | Cancel; pauses: false"), run("tick"));
    }

    @Test
    void bKeyOpensTheMenuOnlyWithTheItemHeldAndNoScreenOpen() {
        for (String hand : new String[] {"main", "off"}) {
            Host.join();
            run("hold " + hand, "key", "tick");
            assertNotNull(Host.client.field_1755, hand);
        }
        Host.join();
        assertEquals(List.of(), run("hold none", "key", "tick"));
        // Clicking House marks this menu: after a second key press the same screen, still on its
        // second house, shows it was neither replaced nor reset.
        run("hold main", "key", "tick", "click House");
        class_437 menu = Host.client.field_1755;
        assertEquals(List.of(), run("key", "tick"));
        assertSame(menu, Host.client.field_1755);
        assertEquals("House: Medium Survival House", menu.buttons.get(0).message.toString());
    }

    @Test
    void menuCyclesWithWrappingBuildsTheChoiceAndCancels() {
        // From the defaults, three House clicks reach the fourth house, Modern Villa, three
        // Material clicks reach Stone Brick and one Size click gives Medium, so the payload bytes
        // read 03 03 01.
        run("hold main", "key", "tick", "click House", "click House", "click House",
                "click Material", "click Material", "click Material", "click Size");
        assertEquals(List.of("payload sent: autobuilder-6rmjqx64:build_request 030301", "screen closed",
                "message (action bar): Built: Modern Villa (Medium (11x11), Stone Brick) [green]"), run("click BUILD", "tick"));
        // For a medium house half is 5 and the centre z is -7, so x -5 is the west wall and (1,
        // 65, -7) lies inside.
        assertEquals("stone_bricks", at(-5, 65, -7));
        assertEquals("white_carpet", at(1, 65, -7));

        // Full cycles of 7, 6 and 3 clicks land on the first choices only if each button wraps
        // after its last value and the reopened menu starts from the defaults, not from the last
        // build.
        run("key", "tick");
        for (int i = 0; i < 7; i++) run("click House");
        for (int i = 0; i < 6; i++) run("click Material");
        for (int i = 0; i < 3; i++) run("click Size");
        assertEquals(List.of("House: Small Starter House", "Material: Oak Wood", "Size: Small (7x7)"),
                Host.client.field_1755.buttons.subList(0, 3).stream().map(button -> button.message.toString()).toList());
        assertEquals(List.of("screen closed"), run("click Cancel", "tick"));
    }

    @Test
    void payloadCodecWritesTheThreeBytesInRecordOrder() {
        class_9129 buf = new class_9129();
        BuildPayload payload = new BuildPayload((byte) 1, (byte) 2, (byte) 3);
        BuildPayload.CODEC.encode(buf, payload);
        assertEquals("010203", ByteBufUtil.hexDump(buf.bytes));
        assertEquals(payload, BuildPayload.CODEC.decode(buf));
    }

    @Test
    void serverDropsARequestWhenTheItemIsNoLongerHeld() {
        // Host delivers the payload at once, so the held-item check must come on the server's next
        // tick: with the hands emptied in between, only the payload line is left and no block is
        // placed.
        assertEquals(1, run("hold main", "send 0 0 0", "hold none", "tick").size());
        assertTrue(Host.server.world.blocks.isEmpty());
    }

    @Test
    void tooltipHasThreeColouredLinesAndTheItemGlints() {
        assertEquals(List.of("tooltip: Right-click or press B to open RTX Build Menu [aqua]",
                "tooltip: Instantly build furnished houses with RTX style! [gray]",
                "tooltip: 7 house types \u2022 6 materials \u2022 3 sizes [dark_gray]",
                "glint: true"), run("hold off", "tooltip"));
    }

    @Test
    void outOfRangeChoicesPlaceNothingAndSayNothing() {
        run("hold main");
        // Valid bytes are 0 to 6 for house, 0 to 5 for material and 0 to 2 for size; one past each
        // end, and -1, must print only the payload line.
        for (String choice : new String[] {"7 0 0", "0 6 0", "0 0 3", "-1 0 0", "0 -1 0", "0 0 -1"}) {
            assertEquals(1, run("send " + choice, "tick").size(), choice);
        }
        assertTrue(Host.server.world.blocks.isEmpty());
    }

    @Test
    void cooldownHoldsBuildsBack200TicksButNotForCreativePlayers() {
        // The first request builds on its tick; the second is handled 150 ticks later and refused
        // with about 50 of the 200 left, shown as 2s. Facing south puts that house at z +5, clear
        // of the first.
        run("hold main", "send 0 0 0", "tick", "tick 149", "face south");
        assertEquals("message (action bar): Cooldown: 2s remaining! [red]", run("send 0 0 0", "tick").get(1));
        assertEquals("air", at(0, 64, 5));
        // This request lands exactly 200 ticks after the first build and is built, so the refused
        // request did not restart the cooldown.
        assertEquals("message (action bar): Built: Small Starter House (Small (7x7), Oak Wood) [green]",
                run("tick 49", "send 0 0 0", "tick").get(1));
        assertEquals("oak_planks", at(0, 64, 5));

        Host.join();
        run("hold main", "creative on");
        for (int i = 0; i < 2; i++) assertTrue(run("send 0 0 0", "tick").get(1).startsWith("message (action bar): Built:"));
    }

    @Test
    void sizesSetFootprintWallHeightRoofAndFoundation() {
        for (int size = 0; size < 3; size++) {
            Host.join();
            run("hold main", "send 0 0 " + size, "tick");
            // half runs 3, 5 and 7 for sizes 7x7, 11x11 and 15x15, the walls top out at y 68 to
            // 70, and the centre lies half + 2 north. Size 0 gives the corner (-3, 68, -8).
            int half = 3 + 2 * size, top = 68 + size, centre = -(half + 2);
            assertEquals("oak_planks", at(-half, top, centre - half));
            // The roof slab overhangs the wall by one block only, so two blocks out is air.
            assertEquals("oak_slab", at(-half - 1, top + 1, centre - half - 1));
            assertEquals("air", at(-half - 2, top + 1, centre));
            assertEquals("oak_planks", at(half, 64, centre));
            assertEquals("air", at(half + 1, 64, centre));
            assertEquals("cobblestone", at(half, 63, centre + half));
            // The near wall is at z centre + half, which is -2 for every size, leaving z -1 open
            // in front of the player.
            assertEquals("oak_planks", at(-1, 65, -2));
            assertEquals("air", at(-1, 65, -1));
        }
    }

    @Test
    void doorwayIsInTheWallNearestThePlayerUnderGlowstone() {
        for (String facing : new String[] {"north", "south", "east", "west"}) {
            Host.join();
            run("hold main", "face " + facing, "send 0 0 0", "tick");
            class_2350 ahead = Host.player.method_5735();
            // Two blocks ahead in the player's facing is the near wall, where the doorway is air
            // at y 65 and 66 under glowstone.
            int x = 2 * ahead.dx, z = 2 * ahead.dz;
            assertEquals(List.of("air", "air", "glowstone"), List.of(at(x, 65, z), at(x, 66, z), at(x, 67, z)), facing);
        }
    }

    @Test
    void windowsSitAtY2OnSmallHousesAndAtY2And3OnLargerOnes() {
        for (int size = 0; size < 2; size++) {
            Host.join();
            run("hold main", "send 0 0 " + size, "tick");
            // The far wall is at z -(2 * half + 2): -8 for small, -12 for medium; y 67 holds glass
            // only on the medium house.
            int far = -(2 * (3 + 2 * size) + 2);
            assertEquals(List.of("oak_planks", "glass_pane", size == 0 ? "oak_planks" : "glass_pane"),
                    List.of(at(1, 65, far), at(1, 66, far), at(1, 67, far)));
        }
    }

    @Test
    void materialThemesChooseWallFloorRoofAccentAndWindowBlocks() {
        String[][] expected = {
                {"oak_planks", "oak_planks", "oak_slab", "oak_log", "glass_pane"},
                {"spruce_planks", "spruce_planks", "spruce_slab", "spruce_log", "glass_pane"},
                {"dark_oak_planks", "dark_oak_planks", "dark_oak_slab", "dark_oak_log", "glass_pane"},
                {"stone_bricks", "stone_bricks", "stone_brick_slab", "chiseled_stone_bricks", "glass_pane"},
                {"stone_bricks", "cobblestone", "spruce_slab", "oak_log", "glass_pane"},
                {"quartz_block", "smooth_quartz", "quartz_slab", "quartz_pillar", "light_blue_stained_glass_pane"}};
        for (int theme = 0; theme < 6; theme++) {
            Host.join();
            run("hold main", "send 4 " + theme + " 0", "tick");
            // Sampled on a small type-4 house: far wall, floor centre, roof centre at y 69,
            // north-west corner post and a window pane.
            assertArrayEquals(expected[theme], new String[] {at(0, 65, -8), at(0, 64, -5), at(0, 69, -5), at(-3, 65, -8), at(1, 66, -8)});
        }
    }

    @Test
    void houseTypesAddTheirFeatures() {
        // Small oak houses facing north: floor centre (0, 64, -5), furniture ring two blocks in.
        for (String feature : new String[] {"0 -2 65 -3 chest", "0 0 65 -5 air",
                "1 2 65 -5 smoker", "1 2 65 -4 blast_furnace",
                "2 -2 65 -5 red_bed", "2 -2 65 -3 red_bed",
                "3 0 65 -5 white_carpet", "3 2 65 -7 crafting_table",
                "4 0 65 -6 flower_pot", "4 3 68 -2 oak_log",
                "5 0 65 -4 campfire", "5 1 65 -4 hay_block",
                "6 0 69 -5 grass_block", "6 0 65 -8 ladder", "6 0 69 -8 ladder"}) {
            // Fields are house byte, x, y, z and expected block id; the material and size bytes
            // stay 0.
            String[] p = feature.split(" ");
            Host.join();
            run("hold main", "send " + p[0] + " 0 0", "tick");
            assertEquals(p[4], at(Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3])), feature);
        }
    }

    @Test
    void rightClickWhileAnotherScreenIsOpenIsDroppedNotCarried() {
        // A right-click while the menu is open must neither replace the menu on the tick nor be
        // kept for later: after Cancel, the next tick opens nothing.
        run("hold main", "key", "tick");
        class_437 menu = Host.client.field_1755;
        run("use", "tick");
        assertSame(menu, Host.client.field_1755);
        assertEquals(List.of("screen closed"), run("click Cancel", "tick"));
    }
}
