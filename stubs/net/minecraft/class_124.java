package net.minecraft;

/** Stand-in for Minecraft's Formatting (colours): not the game. */
public enum class_124 {
    field_1060("green"),
    field_1061("red"),
    field_1063("dark_gray"),
    field_1075("aqua"),
    field_1080("gray");

    private final String name;

    class_124(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
