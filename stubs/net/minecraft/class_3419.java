package net.minecraft;

/** Stand-in for Minecraft's SoundCategory: not the game. */
public enum class_3419 {
    field_15248("players");

    private final String name;

    class_3419(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
