package net.minecraft;

/** Stand-in for Minecraft's Block: not the game. */
public class class_2248 {
    public final String id;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(String id) {
        this.id = id;
    }

    public class_2680 method_9564() {
        return defaultState;
    }
}
