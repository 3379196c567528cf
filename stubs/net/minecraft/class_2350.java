package net.minecraft;

/** Stand-in for Minecraft's Direction (the horizontal four): not the game. Opposites stand side by side. */
public enum class_2350 {
    field_11043(0, -1),
    field_11035(0, 1),
    field_11034(1, 0),
    field_11039(-1, 0);

    public final int dx, dz;

    class_2350(int dx, int dz) {
        this.dx = dx;
        this.dz = dz;
    }

    public class_2350 method_10153() {
        return values()[ordinal() ^ 1];
    }
}
