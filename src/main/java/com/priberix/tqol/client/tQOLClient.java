/*
 * Sets up the client side: registers key bindings and client packet handling, then hooks a handler
 * that runs at the end of every client tick to update zoom and watch the settings key. It also
 * links the shulker screen handler type to the ShulkerScreen constructor.
 */
package com.priberix.tqol.client;

import com.priberix.tqol.client.config.ConfigScreenProvider;
import com.priberix.tqol.client.input.ZoomKeybinds;
import com.priberix.tqol.client.network.ClientPacketRegistry;
import com.priberix.tqol.client.shulker.ShulkerScreen;
import com.priberix.tqol.registry.ScreenHandlerRegistry;
import com.priberix.tqol.tQOLMod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;
import net.minecraft.class_3929;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class tQOLClient implements ClientModInitializer {
    private static boolean wasMiddleClickDown = false;

    @Override
    public void onInitializeClient() {
        tQOLMod.LOGGER.info("[tQOL] Client initialized.");

        System.out.println("[TQOL] Registering Shulker Screen");

        // Must run before the tick handler is hooked, since that handler reads ZoomKeybinds.CONFIG
        // without a null check.
        ZoomKeybinds.register();
        ClientPacketRegistry.register();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            ZoomController.tick();

            // The config key only opens the screen while Ctrl is held
            while (ZoomKeybinds.CONFIG.method_1436()) {
                long window = client.method_22683().method_4490();

                boolean ctrlHeld =
                        GLFW.glfwGetKey(window, GLFW.GLFW_KEY_LEFT_CONTROL) == GLFW.GLFW_PRESS
                                || GLFW.glfwGetKey(window, GLFW.GLFW_KEY_RIGHT_CONTROL) == GLFW.GLFW_PRESS;

                // client.field_1755 becomes the parent, so Save, Cancel and closing switch back to
                // it.
                if (ctrlHeld) client.method_1507(ConfigScreenProvider.create(client.field_1755));
            }
        });

        class_3929.method_17542(ScreenHandlerRegistry.SHULKER_SCREEN_HANDLER, ShulkerScreen::new);
    }
}
