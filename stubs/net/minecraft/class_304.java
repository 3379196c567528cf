package net.minecraft;

/** Stand-in for Minecraft's KeyBinding: not the game. Counts the presses not yet read. */
public class class_304 {
    public final String translationKey, category;
    public final class_3675.class_307 type;
    public final int code;
    public int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
