/*
 * Opens a shulker box item held in a slot of the player's current menu as its own screen. The
 * handler first checks that the menu id matches and that the slot index is in range. It then takes
 * the slot's stack, requires its item to be a class_1747 whose block is a class_2480, wraps the
 * stack in a ShulkerInventory and opens a ShulkerScreenHandlerFactory. The factory also gets the
 * slot index, the menu the stack came from, and whether that menu was a class_1723. No per-player
 * feature flag is consulted.
 */
package com.priberix.tqol.network.packets;

import com.priberix.tqol.common.shulker.ShulkerInventory;
import com.priberix.tqol.data.PlayerHandler;
import com.priberix.tqol.server.shulker.ShulkerScreenHandlerFactory;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2480;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record OpenShulkerC2SPacket(int syncId, int slotIndex) implements class_8710 {

    public static final class_8710.class_9154<OpenShulkerC2SPacket> ID = new class_8710.class_9154<>(class_2960.method_60655("tqol", "open_shulker"));
    public static final class_9139<class_2540, OpenShulkerC2SPacket> CODEC =
        class_9139.method_56438(
            (OpenShulkerC2SPacket packet, class_2540 buf) -> {
                buf.method_53002(packet.syncId);
                buf.method_53002(packet.slotIndex);
            },
            (class_2540 buf) -> new OpenShulkerC2SPacket(buf.readInt(), buf.readInt())
        );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void handle(OpenShulkerC2SPacket packet, ServerPlayNetworking.Context context) {
        class_3222 player = PlayerHandler.server(context.player());

        if(player == null){
            return;
        }

        PlayerHandler.executeServer(player, () -> {
            // Recorded before any other check, while the originating menu is still the one that is
            // open.
            boolean fromPlayerInventory = player.field_7512 instanceof class_1723;
            if (player.field_7512.field_7763 != packet.syncId()) {
                return;
            }

            // Keeps method_7611 within bounds: with 46 slots, an index of 46 or -1 stops here.
            if (packet.slotIndex() < 0 || packet.slotIndex() >= player.field_7512.field_7761.size()) {
                return;
            }

            class_1735 slot = player.field_7512.method_7611(packet.slotIndex());
            class_1799 stack = slot.method_7677();

            if (!(stack.method_7909() instanceof class_1747 blockItem)) {
                return;
            }

            if (!(blockItem.method_7711() instanceof class_2480)) {
                return;
            }

            // Only shulker boxes are opened
            ShulkerInventory inventory = new ShulkerInventory(stack);

            // The same stack object read from the slot is passed along with the inventory built
            // from it.
            player.method_17355(
                    new ShulkerScreenHandlerFactory(
                            inventory,
                            packet.slotIndex(),
                            player.field_7512,
                            fromPlayerInventory,
                            stack
                    )
            );
        });
    }
}
