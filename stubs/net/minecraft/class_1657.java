package net.minecraft;

import java.util.UUID;

import host.Host;

/** Stand-in for Minecraft's PlayerEntity: not the game. */
public class class_1657 {
    public final class_1937 world;
    public final UUID uuid = UUID.randomUUID();
    public class_1799 mainHand = new class_1799(null);
    public class_1799 offHand = new class_1799(null);
    public double x = 0.5, y = 64, z = 0.5;
    /**
     * A plain field the host sets, where the game derives horizontal facing from the entity's yaw.
     */
    public class_2350 facing = class_2350.field_11043;
    public boolean creative;

    public class_1657(class_1937 world) {
        this.world = world;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2350 method_5735() {
        return facing;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void method_7353(class_2561 message, boolean overlay) {
        Host.say("message (" + (overlay ? "action bar" : "chat") + "): " + message);
    }

    public boolean method_68878() {
        return creative;
    }
}
