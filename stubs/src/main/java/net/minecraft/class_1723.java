// Stand-in for Minecraft's PlayerScreenHandler: 0 crafting result, 1-4 crafting grid, 5-8 armour, 9-35 main, 36-44 hotbar, 45 offhand.
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory) {
        super(null, 0);
        class_1277 crafting = new class_1277(5);
        method_7621(new class_1735(crafting, 4, 154, 28));
        for (int i = 0; i < 4; i++) method_7621(new class_1735(crafting, i, 98 + (i % 2) * 18, 18 + (i / 2) * 18));
        for (int i = 0; i < 4; i++) method_7621(new class_1735(inventory, 39 - i, 8, 8 + i * 18));
        addPlayerSlots(inventory, 84);
        method_7621(new class_1735(inventory, 40, 77, 62));
    }

    /** Main rows to the hotbar, the hotbar to the main rows, anything else into both. */
    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        class_1799 stack = field_7761.get(slot).method_7677();
        class_1799 before = stack.method_7972();
        int[] range = slot >= 9 && slot < 36 ? new int[]{36, 45} : slot >= 36 && slot < 45 ? new int[]{9, 36} : new int[]{9, 45};
        return method_7616(stack, range[0], range[1], false) ? before : class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }
}
