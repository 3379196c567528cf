package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's Screen: not the game. */
public class class_437 {
    public final class_2561 title;
    public final List<class_4185> buttons = new ArrayList<>();
    public int field_22789, field_22790;
    class_310 client;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    protected void method_25426() {
    }

    /**
     * Only lists the button, whereas Minecraft's also makes it drawable and selectable.
     */
    protected <T extends class_4185> T method_37063(T button) {
        buttons.add(button);
        return button;
    }

    public void method_25419() {
        client.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }
}
