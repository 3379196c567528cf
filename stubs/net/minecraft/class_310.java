package net.minecraft;

import java.util.stream.Collectors;

import host.Host;

/** Stand-in for Minecraft's MinecraftClient: not the game. A window of 854x480 that shows one screen at a time. */
public class class_310 {
    public class_746 field_1724;
    public class_437 field_1755;

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen == null) {
            Host.say("screen closed");
            return;
        }
        screen.client = this;
        screen.field_22789 = 854;
        screen.field_22790 = 480;
        screen.buttons.clear();
        screen.method_25426();
        Host.say("screen opened: " + screen.title + "; buttons: "
                + screen.buttons.stream().map(b -> b.message.toString()).collect(Collectors.joining(" | "))
                + "; pauses: " + screen.method_25421());
    }
}
