package net.minecraft;

/** Stand-in for Minecraft's CustomPayload: not the game. */
public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    /** CustomPayload.Id: equal identifiers make equal ids. */
    record class_9154<T extends class_8710>(class_2960 id) {
    }
}
