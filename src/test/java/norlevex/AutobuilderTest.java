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
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    static {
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

    private static final List<String> STARTUP = List.copyOf(Host.seen);

    @BeforeEach
    void freshPlayer() {
        Host.join();
    }

    private static List<String> run(String... commands) {
        Host.seen.clear();
        for (String command : commands) Host.run(command);
        return List.copyOf(Host.seen);
    }

    private static String at(int x, int y, int z) {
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
        class_7923.field_41178.entries.keySet().forEach(id -> assertTrue(lang.has("item." + id.namespace() + "." + id.path()), id.toString()));
        KeyBindingHelper.KEYS.forEach(key -> assertTrue(lang.has(key.translationKey) && lang.has(key.category), key.translationKey));
        class_7923.field_41172.entries.keySet().forEach(id -> {
            assertEquals(id.toString(), sounds.getAsJsonObject(id.path()).getAsJsonArray("sounds").get(0).getAsString());
            assertNotNull(getClass().getResource("/assets/" + id.namespace() + "/sounds/" + id.path() + ".ogg"), id.toString());
        });
    }
}
