package net.minecraft;

/** Stand-in for Minecraft's PacketCodecs: not the game. */
public final class class_9135 {
    public static final class_9139<class_9129, Byte> field_48548 = new class_9139<>() {
        public Byte decode(class_9129 buf) {
            return buf.bytes.readByte();
        }

        public void encode(class_9129 buf, Byte value) {
            buf.bytes.writeByte(value);
        }
    };
}
