/*
 * Asks the server to open a shulker item from an inventory slot when the shulkerRightClickOpen
 * setting is on. open runs a chain of early exits for the setting, the slot, the player, an empty
 * stack and a non-shulker item. It sends OpenShulkerC2SPacket only if every check passes, and its
 * result tells the caller whether a request went out.
 */
package com.priberix.tqol.client.shulker;

import com.priberix.tqol.client.config.TQOLClientConfig;
import com.priberix.tqol.network.packets.OpenShulkerC2SPacket;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1735;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2480;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class ShulkerOpenClient {

    public static boolean open(class_1735 slot) {

        if (!TQOLClientConfig.get().shulkerRightClickOpen) return false;

        if (slot == null) return false;

        class_310 client = class_310.method_1551();

        if (client.field_1724 == null) return false;

        class_1799 stack = slot.method_7677();

        if (stack.method_7960()) return false;

        if (!isShulker(stack)) return false;

        // The slot's field_7874 is paired with field_7763 of the player's field_7512, the same
        // syncId/slotIndex pair the other C2S packets carry.
        int slotIndex = slot.field_7874;

        ClientPlayNetworking.send(
                new OpenShulkerC2SPacket(
                        client.field_1724.field_7512.field_7763,
                        slotIndex
                )
        );

        return true;
    }

    private static boolean isShulker(class_1799 stack) {

        if (!(stack.method_7909() instanceof class_1747 blockItem)) {
            return false;
        }

        return blockItem.method_7711() instanceof class_2480;
    }
}
