/*
 * Registers two client key bindings, zoom on Z and settings on O, kept in static fields that stay
 * null until register runs; ZoomController checks ZOOM for null before reading it.
 */
package com.priberix.tqol.client.input;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ZoomKeybinds {
    public static class_304 ZOOM;
    public static class_304 CONFIG;

    public static void register() {
        ZOOM = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "Orlen's QOL zoom",
                        GLFW.GLFW_KEY_Z,
                        class_304.class_11900.field_62556
                )
        );

        // Only O is bound here; the Ctrl named in the label is checked by the client tick handler
        // when the key fires.
        CONFIG = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "Orlen's QOL config (Ctrl+O)",
                        GLFW.GLFW_KEY_O,
                        class_304.class_11900.field_62556
                )
        );
    }

}
