/*
 * Build menu with three buttons that cycle through house, material and size labels, and a build
 * button that sends the chosen positions to the server. The selections live only in this screen
 * instance and reset to the first entry whenever a new screen is created. BuildPayload carries
 * array positions rather than labels, so the order of each array is what the server receives.
 */
package norlevex;

import norlevex.network.BuildPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * CLIENT-SIDE ONLY.
 * RTX-style build menu with house type, material theme and size selection.
 */
@Environment(EnvType.CLIENT)
public class AutobuilderScreen extends class_437 {

    private static final String[] HOUSE_TYPES = {
            "Small Starter House",
            "Medium Survival House",
            "Large Family House",
            "Modern Villa",
            "Medieval House",
            "Mountain Cabin",
            "Underground Base"
    };

    private static final String[] MATERIAL_THEMES = {
            "Oak Wood",
            "Spruce Wood",
            "Dark Oak",
            "Stone Brick",
            "Medieval Mix",
            "Modern (Quartz)"
    };

    private static final String[] SIZE_OPTIONS = {
            "Small (7x7)",
            "Medium (11x11)",
            "Large (15x15)"
    };

    /**
     * Each index stays within its array because every click advances it modulo that array's
     * length.
     */
    private int selectedHouse = 0;
    private int selectedMaterial = 0;
    private int selectedSize = 0;

    public AutobuilderScreen() {
        super(class_2561.method_43470("AutoBuilder RTX Menu"));
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        // The column starts 60 pixels above the vertical centre and rows are 26 apart. For
        // example, at height 240 the rows sit at y 60, 86 and 112, the build button at 148 and
        // cancel at 178.
        int startY = this.field_22790 / 2 - 60;

        // Buttons
        int buttonWidth = 200;
        int buttonHeight = 20;
        int spacing = 26;

        // House type
        this.method_37063(class_4185.method_46430(class_2561.method_43470("House: " + HOUSE_TYPES[selectedHouse]), button -> {
            // Wraps around: a click on the last type, index 6, returns to index 0.
            selectedHouse = (selectedHouse + 1) % HOUSE_TYPES.length;
            button.method_25355(class_2561.method_43470("House: " + HOUSE_TYPES[selectedHouse]));
        }).method_46434(centerX - buttonWidth / 2, startY, buttonWidth, buttonHeight).method_46431());

        // Material theme
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Material: " + MATERIAL_THEMES[selectedMaterial]), button -> {
            selectedMaterial = (selectedMaterial + 1) % MATERIAL_THEMES.length;
            button.method_25355(class_2561.method_43470("Material: " + MATERIAL_THEMES[selectedMaterial]));
        }).method_46434(centerX - buttonWidth / 2, startY + spacing, buttonWidth, buttonHeight).method_46431());

        // Size
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Size: " + SIZE_OPTIONS[selectedSize]), button -> {
            selectedSize = (selectedSize + 1) % SIZE_OPTIONS.length;
            button.method_25355(class_2561.method_43470("Size: " + SIZE_OPTIONS[selectedSize]));
        }).method_46434(centerX - buttonWidth / 2, startY + spacing * 2, buttonWidth, buttonHeight).method_46431());

        // Build button (the main trigger)
        this.method_37063(class_4185.method_46430(class_2561.method_43470("BUILD RTX!"), button -> {
            // Send choices to server
            ClientPlayNetworking.send(new BuildPayload((byte) selectedHouse, (byte) selectedMaterial, (byte) selectedSize));
            // The byte casts above lose nothing, since no array has more than seven entries.
            // Closing right after sending means each click sends one request.
            this.method_25419();
        }).method_46434(centerX - 60, startY + spacing * 3 + 10, 120, 24).method_46431());

        // Cancel
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), button -> this.method_25419())
                .method_46434(centerX - 50, startY + spacing * 3 + 40, 100, 20).method_46431());
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
