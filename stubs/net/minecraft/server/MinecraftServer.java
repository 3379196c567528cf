package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.class_3218;

/** Stand-in for Minecraft's MinecraftServer: not the game. Runs the queued tasks on its tick, then the world's time goes up. */
public class MinecraftServer {
    public final class_3218 world = new class_3218();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        while (!tasks.isEmpty()) tasks.poll().run();
        world.time++;
    }
}
