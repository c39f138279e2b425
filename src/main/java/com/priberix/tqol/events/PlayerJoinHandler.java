/*
 * On every join, reads the config compound from the player's TQOL data and sends method_10553 of
 * it in a SyncPlayerConfigS2CPacket. A player who has never saved a config gets an empty compound,
 * so the packet carries no keys at all.
 */
package com.priberix.tqol.events;

import com.priberix.tqol.data.PlayerHandler;
import com.priberix.tqol.data.TQOLData;
import com.priberix.tqol.network.packets.SyncPlayerConfigS2CPacket;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

public class PlayerJoinHandler {

    public static void register() {

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {

            class_3222 player =
                    PlayerHandler.player(handler);

            if (player == null)
                return;

            class_2487 data = TQOLData.get(player);

            class_2487 cfg =
                    data.method_10562("config")
                            .orElseGet(class_2487::new);

            ServerPlayNetworking.send(player, new SyncPlayerConfigS2CPacket(cfg.method_10553()));
        });
    }
}
