package net.minecraft;

/** Stand-in for Minecraft's MutableText: not the game. A literal string and its colour. */
public class class_5250 implements class_2561 {
    public final String string;
    public class_124 color;

    public class_5250(String string) {
        this.string = string;
    }

    public class_5250 method_27692(class_124 formatting) {
        color = formatting;
        return this;
    }

    @Override
    public String toString() {
        return color == null ? string : string + " [" + color + "]";
    }
}
