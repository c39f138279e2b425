/*
 * Decides each frame whether the shulker preview should show, using static state shared across
 * calls. The first call after reset records an anchor mouse position. Hovering is then ignored
 * until the mouse leaves that anchor by JITTER_TOLERANCE, and true comes once a hover lasts
 * HOVER_DELAY_MS.
 */
package com.priberix.tqol.client.shulker;

import com.priberix.tqol.client.config.TQOLClientConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1735;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2480;

@Environment(EnvType.CLIENT)
public class ShulkerPreviewController {

    private static boolean initialized = false;
    private static double openMouseX = -1;
    private static double openMouseY = -1;

    /**
     * Zero means no hover timer is running; otherwise it holds the start time of the current
     * hover.
     */
    private static long hoverStartTime = 0;

    private static final long HOVER_DELAY_MS = 200;
    private static final int JITTER_TOLERANCE = 2;

    public static boolean shouldRender(class_1735 slot, int mouseX, int mouseY) {

        if (!TQOLClientConfig.get().shulkerPreview) {
            reset();
            return false;
        }

        if (slot == null) {
            softReset();
            return false;
        }

        if (!isShulker(slot.method_7677())) {
            softReset();
            return false;
        }

        // The first call only records the anchor, so a shulker already under the cursor is not
        // previewed until the mouse moves.
        if (!initialized) {
            openMouseX = mouseX;
            openMouseY = mouseY;
            initialized = true;
            return false;
        }

        // With an anchor at (100,100), a mouse at (101,101) gives dx=dy=1, below 2, so nothing
        // shows; at (102,100) dx reaches 2 and the timer may start.
        double dx = Math.abs(mouseX - openMouseX);
        double dy = Math.abs(mouseY - openMouseY);

        // Mouse still near the position recorded when the screen opened: keep the hover timer cleared
        if (dx < JITTER_TOLERANCE && dy < JITTER_TOLERANCE) {
            softReset();
            return false;
        }

        // The first frame past the anchor only starts the timer; true comes on the first call at
        // least 200 ms later.
        if (hoverStartTime == 0) {
            hoverStartTime = System.currentTimeMillis();
            return false;
        }

        long elapsed = System.currentTimeMillis() - hoverStartTime;

        if (elapsed < HOVER_DELAY_MS) {
            return false;
        }

        return true;
    }

    public static void reset() {
        hoverStartTime = 0;
        initialized = false;
        openMouseX = -1;
        openMouseY = -1;
    }

    public static boolean isShulker(class_1799 stack) {

        if (stack == null || stack.method_7960()) return false;

        if (!(stack.method_7909() instanceof class_1747 blockItem)) {
            return false;
        }

        return blockItem.method_7711() instanceof class_2480;
    }

    private static void softReset() {
        hoverStartTime = 0;
    }

    public static boolean isPreviewCandidate(class_1735 slot) {
        if (!TQOLClientConfig.get().shulkerPreview) return false;
        if (slot == null) return false;
        return isShulker(slot.method_7677());
    }
}
