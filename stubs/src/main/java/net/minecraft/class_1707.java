// Stand-in for Minecraft's GenericContainerScreenHandler: a chest of 9 x rows, then the player's slots.
package net.minecraft;

/**
 * No size check or onOpen call on the inventory here, both of which Minecraft's constructor makes.
 */
public class class_1707 extends class_1703 {
    private final class_1263 inventory;
    private final int rows;

    public class_1707(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(type, syncId);
        this.inventory = inventory;
        this.rows = rows;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < 9; col++) method_7621(new class_1735(inventory, row * 9 + col, 8 + col * 18, 18 + row * 18));
        }
        addPlayerSlots(playerInventory, 103 + (rows - 4) * 18);
    }

    public static class_1707 method_19245(int syncId, class_1661 playerInventory, class_1263 inventory) {
        return new class_1707(class_3917.GENERIC_9X3, syncId, playerInventory, inventory, 3);
    }

    public static class_1707 method_19247(int syncId, class_1661 playerInventory, class_1263 inventory) {
        return new class_1707(class_3917.GENERIC_9X6, syncId, playerInventory, inventory, 6);
    }

    public class_1263 method_7629() {
        return inventory;
    }

    public int method_17388() {
        return rows;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return quickMoveBetween(slot, rows * 9, field_7761.size());
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Always true here; Minecraft asks the inventory's canPlayerUse instead.
        return true;
    }
}
