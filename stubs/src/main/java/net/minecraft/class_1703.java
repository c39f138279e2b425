// Stand-in for Minecraft's ScreenHandler: slots, the cursor stack, and the game's clicks on them.
package net.minecraft;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.of();
    public final int field_7763;
    private final class_3917<?> type;
    private class_1799 cursor = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> getType() {
        return type;
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    public void method_7623() { }

    public class_1799 method_34255() {
        return cursor;
    }

    public void setCursorStack(class_1799 stack) {
        cursor = stack;
    }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    /** The cursor stack goes back into the player's inventory. */
    public void method_7595(class_1657 player) {
        // Whatever does not fit in slots 9 to 44 of the player's own handler is cleared with the
        // cursor below; the game drops it instead.
        if (!cursor.method_7960()) player.field_7498.method_7616(cursor, 9, 45, false);
        cursor = class_1799.field_8037;
    }

    /** A left click picks up, places, merges or swaps with the cursor; shift+left quick-moves. */
    public void clickSlot(int index, boolean shift, class_1657 player) {
        if (index < 0 || index >= field_7761.size()) return;
        class_1735 slot = field_7761.get(index);
        class_1799 here = slot.method_7677();
        if (shift) {
            // Quick move runs once in this stub; the game repeats it while the slot keeps the same
            // item and each call returns a stack.
            if (slot.method_7681()) method_7601(player, index);
        } else if (cursor.method_7960()) {
            cursor = here;
            slot.method_53512(class_1799.field_8037);
        } else if (!slot.method_7680(cursor)) {
            return;
        } else if (here.method_7960()) {
            slot.method_53512(cursor.split(slot.method_7676(cursor)));
        } else if (class_1799.method_31577(here, cursor)) {
            int move = Math.min(cursor.method_7947(), slot.method_7676(here) - here.method_7947());
            here.method_7933(Math.max(move, 0));
            cursor.method_7934(Math.max(move, 0));
        } else if (cursor.method_7947() <= slot.method_7676(cursor)) {
            slot.method_53512(cursor);
            cursor = here;
        }
        if (cursor.method_7960()) cursor = class_1799.field_8037;
        slot.method_7668();
    }

    /** The game's insertItem: merge into matching stacks, then fill empty slots, within [start, end). */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int n = 0; n < end - start && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
                class_1799 here = slot.method_7677();
                if (pass == 0 && !here.method_7960() && class_1799.method_31577(here, stack)) {
                    int move = Math.min(stack.method_7947(), slot.method_7676(here) - here.method_7947());
                    if (move > 0) {
                        here.method_7933(move);
                        stack.method_7934(move);
                        slot.method_7668();
                        moved = true;
                    }
                } else if (pass == 1 && here.method_7960() && slot.method_7680(stack)) {
                    // Keeps filling further empty slots while the stack lasts; the game's
                    // insertItem stops after the first empty slot it fills.
                    slot.method_53512(stack.split(slot.method_7676(stack)));
                    slot.method_7668();
                    moved = true;
                }
            }
        }
        return moved;
    }

    /** The game's quick move between two slot ranges: from a slot below split into [split, end), else into [0, split). */
    protected class_1799 quickMoveBetween(int index, int split, int end) {
        class_1735 slot = field_7761.get(index);
        class_1799 stack = slot.method_7677();
        class_1799 before = stack.method_7972();
        boolean moved = index < split ? method_7616(stack, split, end, true) : method_7616(stack, 0, split, false);
        if (stack.method_7960()) slot.method_53512(class_1799.field_8037);
        return moved ? before : class_1799.field_8037;
    }

    /** The player's 27 main and 9 hotbar slots at the given top. */
    protected void addPlayerSlots(class_1661 inventory, int top) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) method_7621(new class_1735(inventory, 9 + row * 9 + col, 8 + col * 18, top + row * 18));
        }
        for (int col = 0; col < 9; col++) method_7621(new class_1735(inventory, col, 8 + col * 18, top + 58));
    }
}
