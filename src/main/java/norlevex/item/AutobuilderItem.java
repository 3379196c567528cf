/*
 * Defines an item whose use on one side only raises a shared static flag and on the other plays a
 * configured sound at the user's position, returning the same result from both branches. Its
 * tooltip adds three fixed lines of styled text.
 */
package norlevex.item;

import norlevex.Autobuilder;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3419;

public class AutobuilderItem extends class_1792 {

    /**
     * Set on the client side when the item is used, signalling that the build screen should open.
     */
    public static volatile boolean clientShouldOpenScreen = false;

    public AutobuilderItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // When world.field_9236 is true, only the flag is set and no sound plays. Otherwise the
        // sound is played at the user's three coordinates with volume 0.8 and pitch 1.0.
        if (world.field_9236) {
            // Nothing here clears the flag. Volatile makes this write visible to other threads
            // that read it.
            clientShouldOpenScreen = true;
            return class_1269.field_5812;
        }

        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                Autobuilder.AUTOBUILDER_OPEN_SOUND, class_3419.field_15248, 0.8f, 1.0f);

        return class_1269.field_5812;
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Answers true for every stack, whatever it holds.
        return true;
    }

    /**
     * Vanilla tooltip hooks – so you immediately see what it does in inventory too
     */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context,
                                class_10712 displayComponent,
                                Consumer<class_2561> textConsumer, class_1836 type) {
        // Three lines are emitted in this order, each with its own formatting constant.
        textConsumer.accept(class_2561.method_43470("Right-click or press B to open RTX Build Menu")
                .method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43470("Instantly build furnished houses with RTX style!")
                .method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43470("7 house types \u2022 6 materials \u2022 3 sizes")
                .method_27692(class_124.field_1063));
    }
}
