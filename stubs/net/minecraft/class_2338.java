package net.minecraft;

/** Stand-in for Minecraft's BlockPos: not the game. */
public record class_2338(int x, int y, int z) {
    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    /**
     * Ignores y, unlike Minecraft's offset, which also moves up or down.
     */
    public class_2338 method_10079(class_2350 direction, int n) {
        return method_10069(direction.dx * n, 0, direction.dz * n);
    }

    public class_2338 method_10074() {
        return method_10069(0, -1, 0);
    }

    public class_2338 method_10084() {
        return method_10069(0, 1, 0);
    }
}
