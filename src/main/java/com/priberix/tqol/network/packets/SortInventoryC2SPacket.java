/*
 * Triggers a server-side sort of the player's open menu, identified by syncId, and passes a slot
 * index on to InventorySortService.sort. The request is ignored when there is no server player or
 * when PlayerHandler reports middle-click sort disabled. The sort itself runs as a task queued
 * through PlayerHandler.executeServer.
 */
package com.priberix.tqol.network.packets;

import com.priberix.tqol.data.PlayerHandler;
import com.priberix.tqol.inventory.InventorySortService;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record SortInventoryC2SPacket(
        int syncId,
        int slotIndex
) implements class_8710 {

    public static final class_8710.class_9154<SortInventoryC2SPacket> ID =
            new class_8710.class_9154<>(class_2960.method_60655("tqol", "sort_inventory"));

    /**
     * Two ints with syncId first, and the reader and writer must keep this order.
     */
    public static final class_9139<class_2540, SortInventoryC2SPacket> CODEC = class_9139.method_56438(
            (SortInventoryC2SPacket packet, class_2540 buf) -> {
                buf.method_53002(packet.syncId);
                buf.method_53002(packet.slotIndex);
            },
            (class_2540 buf) -> new SortInventoryC2SPacket(buf.readInt(), buf.readInt())
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void handle(SortInventoryC2SPacket packet, ServerPlayNetworking.Context context) {
        class_3222 player = PlayerHandler.server(context.player());

        if (player == null) {
            return;
        }

        if (!PlayerHandler.middleClickSortEnabled(player)) {
            return;
        }

        PlayerHandler.executeServer(player, () -> {
            // A syncId mismatch means the packet refers to a menu the player no longer has open,
            // so it is dropped. The slotIndex is not range-checked here.
            if (player.field_7512.field_7763 != packet.syncId()) {
                return;
            }

            InventorySortService.sort(player, player.field_7512, packet.slotIndex());
        });
    }
}
