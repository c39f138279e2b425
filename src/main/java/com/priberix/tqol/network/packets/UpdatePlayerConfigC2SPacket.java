/*
 * Lets a client send its config compound to the server, which stores it under the config key of
 * the player's TQOLData. No feature check is made.
 */
package com.priberix.tqol.network.packets;

import com.priberix.tqol.data.PlayerHandler;
import com.priberix.tqol.data.TQOLData;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record UpdatePlayerConfigC2SPacket(
        class_2487 data
) implements class_8710 {

    public static final class_8710.class_9154<UpdatePlayerConfigC2SPacket> ID =
            new class_8710.class_9154<>(class_2960.method_60655("tqol", "update_player_config"));

    /**
     * Uses the same single-compound format as the sync packet that travels the other way.
     */
    public static final class_9139<class_2540, UpdatePlayerConfigC2SPacket> CODEC = class_9139.method_56438(
            (UpdatePlayerConfigC2SPacket packet, class_2540 buf) -> buf.method_10794(packet.data),
            (class_2540 buf) -> new UpdatePlayerConfigC2SPacket(buf.method_10798())
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void handle(UpdatePlayerConfigC2SPacket packet, ServerPlayNetworking.Context context) {
        class_3222 player = PlayerHandler.server(context.player());
        if (player == null) {
            return;
        }

        // Runs as a server task, which writes method_10553() of the received tag under the config
        // key without checking any of its fields.
        PlayerHandler.executeServer(
                player,
                () -> TQOLData.get(player).method_10566("config", packet.data.method_10553())
        );
    }
}
