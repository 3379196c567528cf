/*
 * Gives the client two ways to open AutobuilderScreen: a key binding that works only while the
 * player holds the item in either hand, and a one-shot flag set by AutobuilderItem. Both are
 * checked at the end of every client tick, and neither replaces a screen that is already open.
 */
package norlevex;

import norlevex.item.AutobuilderItem;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * CLIENT-SIDE ONLY.
 * Rebindable key (default: B).
 */
@Environment(EnvType.CLIENT)
public class AutobuilderClient implements ClientModInitializer {

    public static class_304 OPEN_BUILD_MENU;

    @Override
    public void onInitializeClient() {
        OPEN_BUILD_MENU = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.autobuilder-6rmjqx64.open_menu",
                        class_3675.class_307.field_1668,
                        GLFW.GLFW_KEY_B,
                        "category.autobuilder-6rmjqx64.controls" // This creates your own dedicated group!
                )
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With no player there is no joined world, so both the key and the flag checks are
            // skipped for this tick.
            if (client.field_1724 == null) return;

            // Open GUI when key pressed and no screen is open
            if (OPEN_BUILD_MENU.method_1436()) {
                boolean holdingItem = client.field_1724.method_6047().method_31574(Autobuilder.Autobuilder_ITEM)
                        || client.field_1724.method_6079().method_31574(Autobuilder.Autobuilder_ITEM);
                if (holdingItem && client.field_1755 == null) {
                    client.method_1507(new AutobuilderScreen());
                }
            }

            // Open GUI when the item has requested it (flag is consumed once)
            if (AutobuilderItem.clientShouldOpenScreen) {
                // The flag is cleared before the open-screen test, so a request made while another
                // screen is showing is dropped rather than deferred to a later tick.
                AutobuilderItem.clientShouldOpenScreen = false;
                if (client.field_1755 == null) {
                    client.method_1507(new AutobuilderScreen());
                }
            }
        });
    }
}
