/*
 * Sets up the common side of the mod. It registers the open sound and the item under this mod's
 * namespace, adds the item to an item group, and registers a client-to-server build packet. The
 * packet handler moves onto the server thread and ignores players who hold the item in neither
 * hand. Otherwise it passes the payload's three selection bytes to StructureBuilder.tryBuild. The
 * item field is assigned here and read later by the receiver and by client code, so it is null
 * until onInitialize runs.
 */
package norlevex;

import norlevex.item.AutobuilderItem;
import norlevex.network.BuildPayload;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Autobuilder implements ModInitializer {
	/**
	 * Used as the logger name and as the namespace of every identifier registered in this class;
	 * the client translation keys repeat the same string.
	 */
	public static final String MOD_ID = "autobuilder-6rmjqx64";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Custom sound
    public static final class_2960 AUTOBUILDER_OPEN_SOUND_ID = class_2960.method_60655(MOD_ID, "autobuilder_open");
    /**
     * Null until onInitialize assigns the registered value.
     */
    public static class_3414 AUTOBUILDER_OPEN_SOUND;

    // Item
    public static class_1792 Autobuilder_ITEM;

	@Override
	public void onInitialize() {
        LOGGER.info("Initializing Autobuilder Mod!");

        // Register sound
        AUTOBUILDER_OPEN_SOUND = class_2378.method_10230(class_7923.field_41172, AUTOBUILDER_OPEN_SOUND_ID,
                class_3414.method_47909(AUTOBUILDER_OPEN_SOUND_ID, 16.0f));

        // Register the item
        class_5321<class_1792> itemKey = class_5321.method_29179(
                class_7924.field_41197,
                class_2960.method_60655(MOD_ID, "norlevex")
        );

		// The key is applied to the settings here and again inside registerItem, so the item and
		// its registry entry carry the same id.
		Autobuilder_ITEM = registerItem(
            itemKey,
            settings -> new AutobuilderItem(settings),
            new class_1792.class_1793().method_63686(itemKey).method_7889(1)
        );

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register(entries -> entries.method_45421(Autobuilder_ITEM));

        // === NETWORKING FOR AUTO BUILD ===
        PayloadTypeRegistry.playC2S().register(BuildPayload.ID, BuildPayload.CODEC);

        // The receiver is called off the server thread, so the work is posted to the server
        // executor before it touches the player or the world.
        ServerPlayNetworking.registerGlobalReceiver(BuildPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                var player = context.player();
                if (player == null) return;

                // Safety check - must be holding the AutoBuilder
                boolean holdingItem = player.method_6047().method_31574(Autobuilder_ITEM)
                        || player.method_6079().method_31574(Autobuilder_ITEM);
                // The client already checks this before opening the menu, but the packet can
                // arrive without that check, so the server repeats it.
                if (!holdingItem) return;

                class_3218 world = player.method_51469();
                // The three values are the array positions the screen encoded, passed through
                // unchanged.
                StructureBuilder.tryBuild(player, world, payload.houseType(), payload.materialTheme(), payload.sizeOption());
            });
        });
	}

    /**
     * Helper method to register items.
     */
    private static <T extends class_1792> T registerItem(
        class_5321<class_1792> key,
        Function<class_1792.class_1793, T> factory,
        class_1792.class_1793 settings
    ) {
        // The key goes onto the settings before the factory runs, so the constructed item already
        // sees its id; the registered instance is returned so it can be stored in a field.
        T item = factory.apply(settings.method_63686(key));
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
