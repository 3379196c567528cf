package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/** Stand-in for Minecraft's RegistryByteBuf: not the game. Real bytes, in a netty buffer. */
public class class_9129 {
    public final ByteBuf bytes = Unpooled.buffer();
}
