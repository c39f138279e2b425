/*
 * Builds the container for a shulker box edited as an item, with 63 slots: box slots 0–26, then
 * the player's main rows at 27–53 and the hotbar at 54–62. Both public constructors end in the
 * private one, which lays out the slots in that order. Shift-click moves a stack between the box
 * range and the player range. Closing writes a ShulkerInventory back through writeToComponents.
 */
package com.priberix.tqol.server.shulker;

import com.priberix.tqol.common.shulker.ShulkerInventory;
import com.priberix.tqol.registry.ScreenHandlerRegistry;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2480;

/**
 * The box's 27 slots, then the player's 27 main and 9 hotbar slots, at the shulker box screen's
 * positions.
 */
public class ShulkerScreenHandler extends class_1703 {
    /**
     * Backing store for handler slots 0–26: the ShulkerInventory passed in on the server, or a
     * blank class_1277 of 27 from the short constructor.
     */
    private final class_1263 inventory;

    // Client side: a blank box that the server's contents are copied into.
    public ShulkerScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(27));
    }

    public ShulkerScreenHandler(int syncId, class_1661 playerInventory, ShulkerInventory inventory, int sourceSlot,
                                PreviousContainerData previousData, boolean fromPlayerInventory, class_1799 sourceStack) {
        this(syncId, playerInventory, inventory);
    }

    private ShulkerScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        // The registered handler type, so the side that receives the screen builds the same
        // handler kind.
        super(ScreenHandlerRegistry.SHULKER_SCREEN_HANDLER, syncId);
        this.inventory = inventory;

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Box index col + row * 9 runs 0–26, x steps 18 from 8 and y steps 18 from 18, so
                // row 1, col 2 is index 11 drawn at (44, 36).
                this.method_7621(new class_1735(inventory, col + row * 9, 8 + col * 18, 18 + row * 18) {
                    // A shulker box does not go inside another, as with the game's own box.
                    @Override
                    public boolean method_7680(class_1799 stack) {
                        // Refuses any block item whose block is a class_2480; every other item,
                        // block items and plain items alike, is accepted.
                        return !(stack.method_7909() instanceof class_1747 blockItem && blockItem.method_7711() instanceof class_2480);
                    }
                });
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Player indices start at 9 because 0–8 are the hotbar. Row 2, col 0 is inventory
                // index 27, which becomes handler slot 45 and is drawn at y 120.
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Hotbar indices 0–8 become handler slots 54–62, on a single row at y 142.
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        // Moves the clicked slot's stack to the other range. It returns a copy of what the slot
        // held before, or the empty stack when the slot was empty or nothing fitted.
        class_1735 slot = this.field_7761.get(slotIndex);
        if (!slot.method_7681()) return class_1799.field_8037;

        class_1799 stack = slot.method_7677();
        // The copy is taken first because method_7616 shrinks stack in place, and the return value
        // must show the slot's contents from before the move.
        class_1799 original = stack.method_7972();
        // Box slots go to slots 27 up to the end, filled from the last slot backwards. Player
        // slots go to box slots 0–26, filled from the front.
        boolean moved = slotIndex < 27
                ? this.method_7616(stack, 27, this.field_7761.size(), true)
                : this.method_7616(stack, 0, 27, false);
        // Nothing fitted, so the slot is left as it was.
        if (!moved) return class_1799.field_8037;

        // Whatever count remains stays in the slot, and an emptied stack is swapped for the shared
        // empty stack.
        slot.method_53512(stack.method_7960() ? class_1799.field_8037 : stack);
        // Marks the slot changed so its inventory registers the new contents.
        slot.method_7668();
        return original;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // No distance or item check is made, so the screen stays usable for any player.
        return true;
    }

    @Override
    public void method_7595(class_1657 player) {
        // The base close runs first, then the contents are saved; the client's plain class_1277 is
        // not written anywhere.
        super.method_7595(player);
        // Writes the contents back into the box item, also when the player disconnects.
        if (inventory instanceof ShulkerInventory shulker) shulker.writeToComponents();
    }
}
