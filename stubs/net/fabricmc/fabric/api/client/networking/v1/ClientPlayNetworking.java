package net.fabricmc.fabric.api.client.networking.v1;

import host.Host;
import io.netty.buffer.ByteBufUtil;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Stand-in for Fabric API's ClientPlayNetworking: not Fabric API. A payload is written into bytes
 * with its registered codec, and the server's side reads them back and hands the new payload to its
 * receiver, with the player of the connection.
 */
public final class ClientPlayNetworking {
    /** The connection to the server, set when the player joins. */
    public static ServerPlayNetworking.Context connection;

    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        class_8710.class_9154<?> id = payload.method_56479();
        var codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistry.playC2S().codecs.get(id);
        if (codec == null) throw new IllegalArgumentException("Unknown payload type " + id.id());
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        Host.say("payload sent: " + id.id() + " " + ByteBufUtil.hexDump(buf.bytes));
        var receiver = (ServerPlayNetworking.PlayPayloadHandler<class_8710>) ServerPlayNetworking.RECEIVERS.get(id);
        if (receiver != null) receiver.receive(codec.decode(buf), connection);
    }
}
