/*
 * Holds two static client-side flags shared by every caller, a tooltip-suppression switch with a
 * setter and a getter, and an active flag with a setter; each value stays until it is set again.
 */
package com.priberix.tqol.client.shulker;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Per-frame state the preview mixins set and the tooltip mixin reads.
 */
@Environment(EnvType.CLIENT)
public class ShulkerPreviewState {
    private static boolean suppressTooltip = false;
    private static boolean active = false;

    public static void setSuppressTooltip(boolean value) {
        suppressTooltip = value;
    }

    public static boolean shouldSuppressTooltip() {
        return suppressTooltip;
    }

    public static void setActive(boolean value) {
        active = value;
    }
}
