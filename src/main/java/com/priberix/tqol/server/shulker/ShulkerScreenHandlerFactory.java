/*
 * Supplies, through class_3908, the title and the handler for a shulker screen. The constructor
 * captures everything once: the ShulkerInventory, the source slot and stack, and whether the box
 * came from the player inventory. When the handler open before it is a class_1707, it also
 * captures that container's inventory and row count. createMenu passes all of this into a new
 * ShulkerScreenHandler and writes the captured container onto the player through PlayerHandler, so
 * each createMenu call overwrites that record.
 */
package com.priberix.tqol.server.shulker;

import com.priberix.tqol.common.shulker.ShulkerInventory;
import com.priberix.tqol.data.PlayerHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3908;

public class ShulkerScreenHandlerFactory implements class_3908 {

    private final ShulkerInventory inventory;
    private final int sourceSlot;
    /**
     * Null whenever the handler passed in is not a class_1707, a null handler included, because
     * instanceof is false for null.
     */
    private final PreviousContainerData previousData;
    private final boolean fromPlayerInventory;
    private final class_1799 sourceStack;

    public ShulkerScreenHandlerFactory(
            ShulkerInventory inventory,
            int sourceSlot,
            class_1703 previousHandler,
            boolean fromPlayerInventory,
            class_1799 sourceStack
    ) {
        this.inventory = inventory;
        this.sourceSlot = sourceSlot;

        if (previousHandler instanceof class_1707 container) {
            this.previousData = new PreviousContainerData(
                    container.method_7629(),
                    container.method_17388()
            );
        } else {
            this.previousData = null;
        }

        this.fromPlayerInventory = fromPlayerInventory;
        this.sourceStack = sourceStack;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Shulker");
    }

    @Override
    public class_1703 createMenu(
            int syncId,
            class_1661 playerInventory,
            class_1657 player
    ) {
        // Every call builds a new handler, but all of them share the same ShulkerInventory,
        // previousData and sourceStack objects held by this factory.
        ShulkerScreenHandler handler = new ShulkerScreenHandler(
                syncId,
                playerInventory,
                this.inventory,
                this.sourceSlot,
                this.previousData,
                this.fromPlayerInventory,
                this.sourceStack
        );

        class_3222 serverPlayer = PlayerHandler.server(player);

        // Replaces the record on every open, with null when the box did not come from a chest, so
        // ESC never returns to an older chest. The handler is returned either way.
        if (serverPlayer != null) {
            PlayerHandler.setPreviousContainer(serverPlayer, previousData);
            System.out.println("[TQOL] Stored previous container (FACTORY)");
        }

        return handler;
    }
}
