package com.priberix.tqol.client;

import com.priberix.tqol.client.config.TQOLClientConfig;
import com.priberix.tqol.client.input.ZoomKeybinds;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ZoomController {

    private static double currentFactor = 1.0;

    private static final double NORMAL_ZOOM = 0.40;
    private static final double SUPER_ZOOM = 0.14;
    private static final double SMOOTHING = 0.18;

    private static boolean initialized = false;
    private static double baseFov = 70.0;
    private static int appliedFov;

    public static void tick() {
        class_310 mc = class_310.method_1551();
        if (mc == null || mc.field_1690 == null) return;

        // Remember the player's own FOV so zoom scales from it; a value other than the one zoom set
        // last is a change the player made.
        int fov = mc.field_1690.method_41808().method_41753();
        if (!initialized || fov != appliedFov) {
            baseFov = fov;
            initialized = true;
        }

        double target = 1.0;

        // With zoom turned off the FOV eases back to the player's own
        if (TQOLClientConfig.get().zoom && ZoomKeybinds.ZOOM != null && ZoomKeybinds.ZOOM.method_1434()) {
            long window = mc.method_22683().method_4490();
            boolean ctrl = GLFW.glfwGetKey(window, GLFW.GLFW_KEY_LEFT_CONTROL) == GLFW.GLFW_PRESS
                    || GLFW.glfwGetKey(window, GLFW.GLFW_KEY_RIGHT_CONTROL) == GLFW.GLFW_PRESS;

            target = ctrl ? SUPER_ZOOM : NORMAL_ZOOM;
        }

        // Eases toward the target by 18% of the gap per tick; starting at 1.0 with target 0.40,
        // one tick gives 0.892.
        currentFactor += (target - currentFactor) * SMOOTHING;

        // Overwrites the FOV option every tick; base 70 at factor 0.40 sets 28.
        appliedFov = (int) Math.round(baseFov * currentFactor);
        mc.field_1690.method_41808().method_41748(appliedFov);
    }
}
