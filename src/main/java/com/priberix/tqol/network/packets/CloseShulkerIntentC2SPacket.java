/*
 * Handles a client's request to close a shulker view and go back to the container it was opened
 * from. The handler runs on the server executor and drops the request unless returnToPrevious is
 * true. It then defers the real work to the next tick through PlayerHandler. There it reads the
 * stored PreviousContainerData, records the menu the player has open now if that menu is a
 * class_1707, and opens a new screen over the earlier inventory, sized by its stored row count.
 */
package com.priberix.tqol.network.packets;

import com.priberix.tqol.data.PlayerHandler;
import com.priberix.tqol.server.shulker.PreviousContainerData;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1263;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1723;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_747;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record CloseShulkerIntentC2SPacket(boolean returnToPrevious) implements class_8710 {

    public static final class_8710.class_9154<CloseShulkerIntentC2SPacket> ID = new class_8710.class_9154<>(class_2960.method_60655("tqol", "close_shulker"));

    /**
     * Encodes exactly one boolean, and the decoder reads it back with readBoolean, so the two
     * sides must stay in step.
     */
    public static final class_9139<class_9129, CloseShulkerIntentC2SPacket> CODEC =
            class_9139.method_56438(
                    (CloseShulkerIntentC2SPacket packet, class_9129 buf) -> buf.method_52964(packet.returnToPrevious()),
                    (class_9129 buf) -> new CloseShulkerIntentC2SPacket(buf.readBoolean())
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    // SERVER HANDLER
    public static void handle(CloseShulkerIntentC2SPacket packet, ServerPlayNetworking.Context context) {
        context.server().execute(() -> {
            class_3222 player = PlayerHandler.server(context.player());
            if (player == null) {
                return;
            }

            // A false flag ends the request here with no server-side change.
            if (!packet.returnToPrevious()) {
                return;
            }

            System.out.println("[TQOL] Packet received on server");

            PlayerHandler.executeNextTick(player, () -> {
                PreviousContainerData data =
                        PlayerHandler.getPreviousContainer(player);

                // With nothing stored, the server opens no screen and leaves the close to the
                // client.
                if (data == null) {
                    System.out.println("[TQOL] No previous container → letting client reopen inventory");
                    return;
                }

                // Both values go into locals before the stored data is overwritten below, so the
                // screen reopens the earlier container and not the one just recorded.
                class_1263 inventory = data.inventory;
                int rows = data.rows;
                System.out.println("[TQOL] Reopening previous container");

                class_1703 currentMenu = player.field_7512;

                if (currentMenu instanceof class_1707 container) {

                    // Puts the menu that is open now in place as the new previous container, so a
                    // later close can go back to it.
                    PlayerHandler.setPreviousContainer(player, new PreviousContainerData(
                            container.method_7629(),
                            container.method_17388()
                    ));

                    System.out.println("[TQOL] Stored previous container (chest)");

                } else if (player.field_7512 instanceof class_1723) {

                    System.out.println("[TQOL] Player inventory detected → no container snapshot stored");
                }

                System.out.println("[TQOL] PreviousContainerData = " + (data != null));

                // The factory chooses the menu from the stored rows: 3 and 6 each have their own
                // constructor, and any other count, such as 4, falls through to the same one as 3.
                PlayerHandler.openScreen(player, new class_747(
                        (syncId, inv, p) -> {

                            if (rows == 3)
                                return class_1707
                                        .method_19245(syncId, inv, inventory);

                            if (rows == 6)
                                return class_1707
                                        .method_19247(syncId, inv, inventory);

                            return class_1707
                                    .method_19245(syncId, inv, inventory);

                        },
                        class_2561.method_43470("Container")
                ));
            });
        });
    }
}
