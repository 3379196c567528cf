package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import host.Host;

/** Stand-in for Minecraft's World: not the game. Keeps its blocks (air where none is set) and its time. */
public class class_1937 {
    public final boolean field_9236;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public long time;

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound,
                             class_3419 category, float volume, float pitch) {
        Host.say("sound (" + (field_9236 ? "client" : "server") + "): " + sound.id() + ", " + category
                + ", at " + x + " " + y + " " + z + ", volume " + volume + ", pitch " + pitch);
    }

    public long method_8510() {
        return time;
    }

    /**
     * Always returns true, where the game's World returns false for an unchanged block or an
     * out-of-bounds position.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }
}
