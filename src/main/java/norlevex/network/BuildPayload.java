/*
 * Carries a build request as three bytes and is keyed by the mod's build_request identifier.
 */
package norlevex.network;

import norlevex.Autobuilder;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Payload sent from client to server to request a build. */
public record BuildPayload(byte houseType, byte materialTheme, byte sizeOption) implements class_8710 {

    public static final class_8710.class_9154<BuildPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655(Autobuilder.MOD_ID, "build_request"));

    /**
     * Each field uses the same byte codec, so values stay within -128 to 127. The pairs encode and
     * decode in this order, matching the constructor's parameter order.
     */
    public static final class_9139<class_9129, BuildPayload> CODEC = class_9139.method_56436(
            class_9135.field_48548, BuildPayload::houseType,
            class_9135.field_48548, BuildPayload::materialTheme,
            class_9135.field_48548, BuildPayload::sizeOption,
            BuildPayload::new
    );

    /**
     * Every instance returns the one shared ID.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
