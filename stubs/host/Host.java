/*
 * Loads the mod from fabric.mod.json and plays one player from text commands on a single thread,
 * against a client world and a server world it builds itself, recording every line it prints in
 * seen.
 */
package host;

import static java.util.stream.Collectors.counting;
import static java.util.stream.Collectors.groupingBy;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.IntSummaryStatistics;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import norlevex.Autobuilder;
import norlevex.network.BuildPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_4185;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for the game and Fabric Loader, not the game: starts the mod from fabric.mod.json as the
 * loader does, then plays one player's part from typed commands (listed in the README).
 */
public final class Host {
    public static final List<String> seen = new ArrayList<>();
    public static class_310 client;
    public static MinecraftServer server;
    public static class_3222 player;

    public static void say(String line) {
        seen.add(line);
        System.out.println(line);
    }

    /** Runs the mod's entrypoints, fills the item groups, prints what the mod registered and joins a player. */
    public static void load() throws Exception {
        JsonObject entrypoints;
        try (var in = new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Entries are read only as plain class names, and client entrypoints always run, where the
        // loader also accepts object entries with an adapter and runs client entrypoints only on
        // the client.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
        class_7923.field_41178.entries.forEach((id, item) -> say("item: " + id + ", max stack " + item.maxCount));
        class_7923.field_41172.entries.keySet().forEach(id -> say("sound: " + id));
        ItemGroupEvents.GROUPS.forEach((group, event) -> {
            var entries = new ItemGroupEvents.Entries();
            event.listeners.forEach(listener -> listener.modifyEntries(entries));
            entries.items.forEach(item -> say("item group " + group.id() + ": " + item.key.id()));
        });
        KeyBindingHelper.KEYS.forEach(key -> say("key binding: " + key.translationKey + ", key " + key.code + ", " + key.category));
        PayloadTypeRegistry.playC2S().codecs.keySet().forEach(id -> say("payload (client to server): " + id.id()));
        join();
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    /** A fresh player at block (0, 64, 0), facing north, in a new client and a new server. */
    public static void join() {
        client = new class_310();
        client.field_1724 = new class_746(new class_1937(true));
        server = new MinecraftServer();
        player = new class_3222(server.world);
        ClientPlayNetworking.connection = new ServerPlayNetworking.Context(server, player);
    }

    public static void run(String line) {
        String[] words = line.trim().split("\\s+");
        class_746 me = client.field_1724;
        class_1799 held = me.mainHand.item() != null ? me.mainHand : me.offHand;
        class_1268 hand = held == me.mainHand ? class_1268.field_5808 : class_1268.field_5810;
        switch (words[0]) {
            case "hold" -> {
                class_1799 item = new class_1799(class_7923.field_41178.entries.get(class_2960.method_60655(Autobuilder.MOD_ID, "norlevex")));
                for (class_1657 side : List.of(me, player)) {
                    side.mainHand = words[1].equals("main") ? item : new class_1799(null);
                    side.offHand = words[1].equals("off") ? item : new class_1799(null);
                }
            }
            case "use" -> {
                if (held.item() == null) say("nothing held");
                else {
                    held.item().method_7836(me.world, me, hand);
                    held.item().method_7836(server.world, player, hand);
                }
            }
            case "key" -> KeyBindingHelper.KEYS.stream().filter(key -> key.code == GLFW.GLFW_KEY_B).forEach(key -> key.timesPressed++);
            case "tick" -> {
                // Each tick runs the client's end-tick listeners and then one server tick on this
                // thread, where the game runs its integrated server on a thread of its own.
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
                    server.tick();
                }
            }
            case "click" -> {
                String label = line.trim().substring("click".length()).trim();
                class_4185 button = client.field_1755 == null ? null : client.field_1755.buttons.stream()
                        .filter(b -> b.message.toString().startsWith(label)).findFirst().orElse(null);
                if (button == null) say("no button " + label);
                else button.onPress.onPress(button);
            }
            case "send" -> ClientPlayNetworking.send(new BuildPayload(Byte.parseByte(words[1]), Byte.parseByte(words[2]), Byte.parseByte(words[3])));
            case "face" -> player.facing = class_2350.values()[List.of("north", "south", "east", "west").indexOf(words[1])];
            case "creative" -> player.creative = words[1].equals("on");
            case "tooltip" -> {
                if (held.item() == null) say("nothing held");
                else {
                    held.item().method_67187(held, null, null, text -> say("tooltip: " + text), null);
                    say("glint: " + held.item().method_7886(held));
                }
            }
            case "show" -> show();
            default -> say("unknown command: " + line);
        }
    }

    /** The server world's blocks, a grid a layer: rows z north to south, columns x west to east. */
    private static void show() {
        Map<class_2338, class_2680> blocks = server.world.blocks;
        if (blocks.isEmpty()) {
            say("no blocks");
            return;
        }
        IntSummaryStatistics xs = range(class_2338::x), ys = range(class_2338::y), zs = range(class_2338::z);
        say("x " + xs.getMin() + ".." + xs.getMax() + " (west to east), z " + zs.getMin() + ".." + zs.getMax() + " (north to south)");
        Map<String, Character> letters = new LinkedHashMap<>();
        for (int y = ys.getMin(); y <= ys.getMax(); y++) {
            say("y " + y + ":");
            for (int z = zs.getMin(); z <= zs.getMax(); z++) {
                StringBuilder row = new StringBuilder("  ");
                for (int x = xs.getMin(); x <= xs.getMax(); x++) {
                    class_2680 state = blocks.get(new class_2338(x, y, z));
                    row.append(state == null ? '.' : letters.computeIfAbsent(state.block().id,
                            id -> "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(letters.size())));
                }
                say(row.toString());
            }
        }
        Map<String, Long> counts = blocks.values().stream().collect(groupingBy(state -> state.block().id, counting()));
        letters.forEach((id, letter) -> say(letter + " = " + id + " (" + counts.get(id) + ")"));
    }

    private static IntSummaryStatistics range(ToIntFunction<class_2338> axis) {
        return server.world.blocks.keySet().stream().mapToInt(axis).summaryStatistics();
    }

    public static void main(String[] args) throws Exception {
        load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            say("> " + line);
            try {
                run(line);
            } catch (RuntimeException e) {
                say("error: " + e);
            }
        }
    }
}
