/*
 * Sends a MoveSweepItemsC2SPacket with the given syncId and slotIndex to the server, passing both
 * values through unchecked and keeping no client state.
 */
package com.priberix.tqol.client.network;

import com.priberix.tqol.network.packets.MoveSweepItemsC2SPacket;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class MoveSweepItemsClient {

    public static void send(int syncId, int slotIndex) {

        ClientPlayNetworking.send(
                new MoveSweepItemsC2SPacket(syncId, slotIndex)
        );
    }
}
