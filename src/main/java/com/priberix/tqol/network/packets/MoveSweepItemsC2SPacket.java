/*
 * Requests a sweep transfer from a slot of the player's open menu, sent as a syncId and a slot
 * index. The handler follows the matching-items packet but checks the sweep setting instead. It
 * prints a console line for each rejected request, and otherwise hands the menu and index to
 * InventoryMassTransferService.transferSweep.
 */
package com.priberix.tqol.network.packets;

import com.priberix.tqol.data.PlayerHandler;
import com.priberix.tqol.inventory.InventoryMassTransferService;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record MoveSweepItemsC2SPacket(
        int syncId,
        int slotIndex
) implements class_8710 {

    public static final class_8710.class_9154<MoveSweepItemsC2SPacket> ID =
            new class_8710.class_9154<>(class_2960.method_60655("tqol", "move_sweep_items"));

    /**
     * On the wire, syncId comes first and slotIndex second, each a full int, and the reader builds
     * the record in the same order.
     */
    public static final class_9139<class_2540, MoveSweepItemsC2SPacket> CODEC = class_9139.method_56438(
            (MoveSweepItemsC2SPacket packet, class_2540 buf) -> {
                buf.method_53002(packet.syncId);
                buf.method_53002(packet.slotIndex);
            },
            (class_2540 buf) -> new MoveSweepItemsC2SPacket(buf.readInt(), buf.readInt())
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void handle(MoveSweepItemsC2SPacket packet, ServerPlayNetworking.Context context) {
        class_3222 player = PlayerHandler.server(context.player());

        if (player == null) {
            System.out.println("massTransfer null player");
            return;
        }
        if (!PlayerHandler.sweepTransferEnabled(player)) {
            System.out.println("massTransfer sweepTransferEnabled false");
            return;
        }

        PlayerHandler.executeServer(player, () -> {
            // Compares against the menu that is open when the task runs, not when the packet
            // arrived, so a menu closed in between causes the request to be ignored.
            if (player.field_7512.field_7763 != packet.syncId()) {
                System.out.println("massTransfer != packet.syncId");
                return;
            }
            InventoryMassTransferService.transferSweep(player, player.field_7512, packet.slotIndex());
        });
    }
}
