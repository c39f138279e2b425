/*
 * Sends a MoveMatchingItemsC2SPacket carrying the given syncId and slotIndex to the server;
 * nothing is checked or changed on the client before sending.
 */
package com.priberix.tqol.client.network;

import com.priberix.tqol.network.packets.MoveMatchingItemsC2SPacket;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class MoveMatchingItemsClient {

    public static void send(int syncId, int slotIndex) {

        ClientPlayNetworking.send(
                new MoveMatchingItemsC2SPacket(syncId, slotIndex)
        );
    }
}
