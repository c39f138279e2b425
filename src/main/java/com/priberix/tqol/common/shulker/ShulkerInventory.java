/*
 * Wraps one stack's container component in a 27-slot class_1277 and keeps the two in step. The
 * constructor loads the component's entries into the slots. Each call to the three overridden slot
 * methods then rewrites the whole component from the current slots, so the stack always carries
 * the latest contents.
 */
package com.priberix.tqol.common.shulker;

import net.minecraft.class_1277;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

/**
 * Common shulker inventory with component persistence.
 */
public class ShulkerInventory extends class_1277 {

    private final class_1799 sourceStack;

    // Automatically save changes so it can be written back to components
    @Override
    public void method_5447(int slot, class_1799 stack) {
        super.method_5447(slot, stack);
        writeToComponents();
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 result = super.method_5434(slot, amount);
        writeToComponents();
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 result = super.method_5441(slot);
        writeToComponents();
        return result;
    }

    public ShulkerInventory(class_1799 stack) {
        super(27);

        // sourceStack must be assigned before readFromComponents runs. Loading goes through the
        // overridden method_5447, which calls writeToComponents on sourceStack once for each
        // loaded slot.
        this.sourceStack = stack;
        readFromComponents();
    }

    private void readFromComponents() {
        class_9288 container = sourceStack.method_58694(class_9334.field_49622);
        if (container == null) return;

        // Every slot keeps its own index, empty ones included
        java.util.List<class_1799> stacks = container.method_57489().toList();
        // The loop is bounded by both lengths. A component with more than 27 entries has the extra
        // ones dropped, and one with fewer leaves the remaining slots as they were.
        for (int index = 0; index < stacks.size() && index < this.method_5439(); index++) {
            this.method_5447(index, stacks.get(index).method_7972());
        }
    }
    public void writeToComponents() {
        // The list is presized with field_8037 in every position and then overwritten slot by
        // slot, so the written component always has exactly method_5439 entries.
        class_2371<class_1799> list = class_2371.method_10213(this.method_5439(), class_1799.field_8037);
        for (int i = 0; i < this.method_5439(); i++) {
            list.set(i, this.method_5438(i));
        }
        sourceStack.method_57379(class_9334.field_49622, class_9288.method_57493(list));
    }
}
