/*
 * Builds a settings screen that edits a copy of the client's active player settings and applies it
 * only on Save. Two copies are taken when the screen object is created: live stays as the baseline
 * for comparison, and draft is what the toggle buttons change. Each toggle flips one draft field,
 * relabels itself and re-checks whether Save should be enabled. Save hands the draft to
 * TQOLClientConfig.applyFrom and returns to the parent screen, Cancel returns without applying,
 * and Reset puts default values into the draft and rebuilds the widgets.
 */
package com.priberix.tqol.client.config;

import com.priberix.tqol.config.TQOLPlayerConfig;
import com.priberix.tqol.tQOLMod;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ConfigScreenProvider {
    /**
     * Texture id in the mod's namespace, drawn in the panel header beside the title.
     */
    private static final class_2960 ICON = class_2960.method_60655(tQOLMod.MOD_ID, "icon.png");

    public static class_437 create(class_437 parent) {
        return new TQOLConfigScreen(parent);
    }

    @Environment(EnvType.CLIENT)
    private static class TQOLConfigScreen extends class_437 {
        private final class_437 parent;
        /**
         * Taken once at construction, so every comparison is against the settings that were active
         * when the screen opened.
         */
        private final TQOLPlayerConfig live = TQOLClientConfig.get().copy();
        /**
         * Only this copy is edited; it reaches TQOLClientConfig only when Save is pressed.
         */
        private final TQOLPlayerConfig draft = TQOLClientConfig.get().copy();
        private class_4185 saveButton;

        protected TQOLConfigScreen(class_437 parent) {
            super(class_2561.method_43470("tQOL Settings"));
            this.parent = parent;
        }

        @Override
        protected void method_25426() {
            // Rows start at y 52 and step 24 pixels, a 20-pixel button plus a 4-pixel gap, so the
            // six toggles sit at y 52 through 172.
            int y = 52;

            addToggle("Shulker Preview", y, () -> draft.shulkerPreview, v -> draft.shulkerPreview = v);
            y += 24;
            addToggle("Right Click Open", y, () -> draft.shulkerRightClickOpen, v -> draft.shulkerRightClickOpen = v);
            y += 24;
            addToggle("Middle Click Sort", y, () -> draft.middleClickSort, v -> draft.middleClickSort = v);
            y += 24;
            addToggle("Mass Transfer", y, () -> draft.massTransfer, v -> draft.massTransfer = v);
            y += 24;
            addToggle("Sweep Transfer", y, () -> draft.sweepTransfer, v -> draft.sweepTransfer = v);
            y += 24;
            addToggle("Zoom", y, () -> draft.zoom, v -> draft.zoom = v);

            // Kept in a field so refreshSave can switch it on and off. The three buttons share a
            // row 28 pixels above the bottom: Reset at centre-96, Cancel at centre-30 and Save at
            // centre+36, each 60 wide with 6-pixel gaps between them.
            saveButton = this.method_37063(
                    class_4185.method_46430(class_2561.method_43470("Save"), b -> {
                        TQOLClientConfig.applyFrom(draft);
                        field_22787.method_1507(parent);
                    }).method_46434(this.field_22789 / 2 + 36, this.field_22790 - 28, 60, 20).method_46431()
            );

            this.method_37063(
                    class_4185.method_46430(class_2561.method_43470("Cancel"), b -> field_22787.method_1507(parent))
                            .method_46434(this.field_22789 / 2 - 30, this.field_22790 - 28, 60, 20).method_46431()
            );

            this.method_37063(
                    class_4185.method_46430(class_2561.method_43470("Reset"), b -> {
                        // Reset changes only the draft, so nothing applies until Save; the rebuild
                        // is what makes the toggle labels show the restored values.
                        resetDefaults();
                        rebuildScreen();
                    }).method_46434(this.field_22789 / 2 - 96, this.field_22790 - 28, 60, 20).method_46431()
            );

            // Sets Save's state for the freshly built widgets; after Reset this compares the
            // defaults against live, so Save turns on if they differ.
            refreshSave();
        }

        /**
         * Runs method_37067 and then the widget-building method again, so every toggle is
         * recreated and reads its label from the current draft.
         */
        private void rebuildScreen() {
            this.method_37067();
            method_25426();
        }

        /**
         * draft is final, so defaults are copied in field by field; a new setting needs a line
         * here as well as its own toggle.
         */
        private void resetDefaults() {
            TQOLPlayerConfig defaults = TQOLPlayerConfig.defaults();
            draft.shulkerPreview = defaults.shulkerPreview;
            draft.shulkerRightClickOpen = defaults.shulkerRightClickOpen;
            draft.middleClickSort = defaults.middleClickSort;
            draft.massTransfer = defaults.massTransfer;
            draft.sweepTransfer = defaults.sweepTransfer;
            draft.zoom = defaults.zoom;
        }

        // Save is only enabled while the edited settings differ from the active ones
        private void refreshSave() {
            if (saveButton != null) {
                // Toggling one setting and then toggling it back makes the draft match live again,
                // which turns Save off once more.
                saveButton.field_22763 = !draft.sameAs(live);
            }
        }

        /**
         * The getter is read once for the starting label; afterwards the click handler rewrites
         * the text itself, so no rebuild is needed. Each button is 220 wide, starting 110 left of
         * the centre.
         */
        private void addToggle(String label, int y, Supplier<Boolean> get, Consumer<Boolean> set) {
            this.method_37063(
                    class_4185.method_46430(
                                    class_2561.method_43470(label + ": " + (get.get() ? "ON" : "OFF")),
                                    b -> {
                                        // Flips the current draft value, for example Zoom ON
                                        // becomes Zoom OFF, and builds the new label from that
                                        // value rather than reading the getter again.
                                        boolean value = !get.get();
                                        set.accept(value);
                                        b.method_25355(class_2561.method_43470(label + ": " + (value ? "ON" : "OFF")));
                                        refreshSave();
                                    }
                            )
                            .method_46434(this.field_22789 / 2 - 110, y, 220, 20)
                            .method_46431()
            );
        }

        @Override
        public void method_25419() {
            // Switches back to the parent without applying the draft, the same as Cancel; nothing
            // happens while field_22787 is null.
            if (this.field_22787 != null) this.field_22787.method_1507(parent);
        }

        @Override
        public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
            // Order matters: the dim backdrop and panel are filled first, super then draws the
            // widgets over them, and the title, icon and accent line come last so they sit on top.
            ctx.method_25294(0, 0, this.field_22789, this.field_22790, 0xB0000000);

            // The panel spans 130 pixels either side of the centre, from y 18 down to 38 above the
            // bottom; the four one-pixel fills after it draw its border.
            ctx.method_25294(this.field_22789 / 2 - 130, 18, this.field_22789 / 2 + 130, this.field_22790 - 38, 0xCC101010);
            ctx.method_25294(this.field_22789 / 2 - 130, 18, this.field_22789 / 2 + 130, 19, 0xFF3A3A3A);
            ctx.method_25294(this.field_22789 / 2 - 130, this.field_22790 - 39, this.field_22789 / 2 + 130, this.field_22790 - 38, 0xFF3A3A3A);
            ctx.method_25294(this.field_22789 / 2 - 130, 18, this.field_22789 / 2 - 129, this.field_22790 - 38, 0xFF3A3A3A);
            ctx.method_25294(this.field_22789 / 2 + 129, 18, this.field_22789 / 2 + 130, this.field_22790 - 38, 0xFF3A3A3A);

            super.method_25394(ctx, mouseX, mouseY, delta);

            // Title text is centred horizontally at y 28, inside the header area above the first
            // toggle at y 52.
            ctx.method_27534(class_310.method_1551().field_1772, class_2561.method_43470("Orlen's QOL Settings"), this.field_22789 / 2, 28, 0xFFFFFFFF);

            // The icon is drawn 24 by 24 from the whole texture at centre-110, so it ends at
            // centre-86.
            ctx.method_25290(class_10799.field_56883, ICON, this.field_22789 / 2 - 110, 24, 0, 0, 24, 24, 24, 24);
            // The accent line starts at centre-85, one pixel right of the icon, and runs to the
            // panel's inner right side at centre+110.
            ctx.method_25294(this.field_22789 / 2 - 85, 42, this.field_22789 / 2 + 110, 43, 0xFF00E5F2);
        }
    }
}
