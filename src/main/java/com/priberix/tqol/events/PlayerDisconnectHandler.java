/*
 * On disconnect, if the leaving player still has a ShulkerScreenHandler open, this calls its
 * method_7595 with that player. The log line describes that call as forcing a shulker save.
 */
package com.priberix.tqol.events;

import com.priberix.tqol.server.shulker.ShulkerScreenHandler;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1703;
import net.minecraft.class_3222;

public class PlayerDisconnectHandler {

    public static void register() {

        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {

            class_3222 player = handler.field_14140;
            if (player == null) return;

            class_1703 currentHandler = player.field_7512;

            if (currentHandler instanceof ShulkerScreenHandler shulkerHandler) {

                System.out.println("[TQOL] Disconnect detected \u2192 forcing shulker save");

                shulkerHandler.method_7595(player);
            }
        });
    }
}
