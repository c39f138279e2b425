/*
 * Registers the mod's custom network payloads with Fabric so they can be encoded, decoded and
 * received. Each of the six client-to-server payloads has its id and codec added to the play C2S
 * registry and then gets a global server receiver, which passes the decoded payload and its
 * context to that packet's static handle method. The one server-to-client payload only has its
 * codec registered, because the server sends it and nothing here receives it.
 */
package com.priberix.tqol.network;

import com.priberix.tqol.network.packets.CloseShulkerIntentC2SPacket;
import com.priberix.tqol.network.packets.MoveMatchingItemsC2SPacket;
import com.priberix.tqol.network.packets.MoveSweepItemsC2SPacket;
import com.priberix.tqol.network.packets.OpenShulkerC2SPacket;
import com.priberix.tqol.network.packets.SortInventoryC2SPacket;
import com.priberix.tqol.network.packets.SyncPlayerConfigS2CPacket;
import com.priberix.tqol.network.packets.UpdatePlayerConfigC2SPacket;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class PacketRegistry {
    /**
     * Must run once during startup, before any of these payloads are sent or received. For each id
     * the codec is registered before its receiver, which is the order Fabric expects.
     */
    public static void register() {

        PayloadTypeRegistry.playC2S().register(OpenShulkerC2SPacket.ID, OpenShulkerC2SPacket.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(
                OpenShulkerC2SPacket.ID,
                (payload, context) -> OpenShulkerC2SPacket.handle(payload, context));

        PayloadTypeRegistry.playC2S().register(CloseShulkerIntentC2SPacket.ID, CloseShulkerIntentC2SPacket.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(
                CloseShulkerIntentC2SPacket.ID,
                (payload, context) -> CloseShulkerIntentC2SPacket.handle(payload, context));

        PayloadTypeRegistry.playC2S().register(SortInventoryC2SPacket.ID, SortInventoryC2SPacket.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(
                SortInventoryC2SPacket.ID,
                (payload, context) -> SortInventoryC2SPacket.handle(payload, context));

        PayloadTypeRegistry.playC2S().register(MoveMatchingItemsC2SPacket.ID, MoveMatchingItemsC2SPacket.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(
                MoveMatchingItemsC2SPacket.ID,
                (payload, context) -> MoveMatchingItemsC2SPacket.handle(payload, context));

        PayloadTypeRegistry.playC2S().register(MoveSweepItemsC2SPacket.ID, MoveSweepItemsC2SPacket.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(
                MoveSweepItemsC2SPacket.ID,
                (payload, context) -> MoveSweepItemsC2SPacket.handle(payload, context));

        PayloadTypeRegistry.playC2S().register(UpdatePlayerConfigC2SPacket.ID, UpdatePlayerConfigC2SPacket.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(
                UpdatePlayerConfigC2SPacket.ID,
                (payload, context) -> UpdatePlayerConfigC2SPacket.handle(payload, context));

        // Only the S2C side is registered, so the server can encode this payload when it sends it.
        PayloadTypeRegistry.playS2C().register(SyncPlayerConfigS2CPacket.ID, SyncPlayerConfigS2CPacket.CODEC);
    }
}
