/*
 * Rearranges one block of a handler's slots. sort picks a half-open range [start, end) from the
 * handler type and the clicked index, then gathers the method_7972 result of each stack there for
 * which method_7960 is false. It orders those results, pours same-kind stacks together, and writes
 * the list back from start, padding leftover slots with class_1799.field_8037. Slots outside the
 * range are not read or written.
 */
package com.priberix.tqol.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1703;
import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/**
 * Sorts one slot range of the handler. Clicks inside a storage container sort the container, and
 * other clicks sort the player slots.
 */
public class InventorySortService {
    public static void sort(class_3222 player, class_1703 handler, int clickedSlotIndex) {
        List<class_1735> slots = handler.field_7761;
        // The last 36 slots are taken as the player's part and everything before them as the
        // container. With 63 slots, containerEnd is 27: a click at index 10 sorts 0..26, and a
        // click at 40 sorts 27..53, leaving the final 9 slots untouched.
        int containerEnd = slots.size() - 36;
        // A negative clicked index also counts as inside the container.
        boolean clickedInContainer = clickedSlotIndex < containerEnd;
        int start;
        int end;
        if (handler instanceof class_1723) {
            // Player inventory screen: sort only the main inventory rows
            start = 9;
            end = 36;
        } else if (clickedInContainer) {
            // A furnace's or crafting table's slots each have their own role: only storage is sorted
            if (!InventoryMassTransferService.isSupported(handler)) {
                return;
            }
            start = 0;
            end = containerEnd;
        } else {
            start = containerEnd;
            end = slots.size() - 9;
        }
        // Stops on empty or inverted ranges. For example, a handler with exactly 36 slots and a
        // negative click gives containerEnd 0, so start and end are both 0 if isSupported passes.
        if (start >= end) {
            return;
        }

        List<class_1799> items = new ArrayList<>();
        for (int i = start; i < end; i++) {
            class_1799 stack = slots.get(i).method_7677();
            if (!stack.method_7960()) {
                items.add(stack.method_7972());
            }
        }

        // Sorts first by the identifier string that class_7923.field_41178 gives for each stack's
        // method_7909. Ties put stacks whose method_57353().method_57837() is true ahead of the
        // others, then larger method_7947 counts come first.
        items.sort((a, b) -> {
            int cmp = class_7923.field_41178.method_10221(a.method_7909()).toString()
                    .compareTo(class_7923.field_41178.method_10221(b.method_7909()).toString());
            if (cmp != 0) {
                return cmp;
            }
            boolean aNBT = !a.method_57353().method_57837();
            boolean bNBT = !b.method_57353().method_57837();
            if (aNBT != bNBT) {
                return aNBT ? 1 : -1;
            }
            return Integer.compare(b.method_7947(), a.method_7947());
        });

        // Each stack tops up every earlier merged entry that method_31577 accepts, moving min(its
        // count, method_7914 minus that entry's count). With a limit of 64, an entry at 40 and an
        // incoming 30 transfer 24, leaving 6 for the next match or, failing all, a new entry.
        List<class_1799> merged = new ArrayList<>();
        for (class_1799 stack : items) {
            boolean mergedFlag = false;
            for (class_1799 existing : merged) {
                if (!class_1799.method_31577(existing, stack)) {
                    continue;
                }
                int transfer = Math.min(stack.method_7947(), existing.method_7914() - existing.method_7947());
                if (transfer > 0) {
                    existing.method_7933(transfer);
                    stack.method_7934(transfer);
                }
                // Stops scanning once the incoming stack is used up, so a fully absorbed stack is
                // not appended.
                if (stack.method_7960()) {
                    mergedFlag = true;
                    break;
                }
            }
            if (!mergedFlag && !stack.method_7960()) {
                merged.add(stack.method_7972());
            }
        }

        // merged never has more entries than were collected, so it fits back into the range it
        // came from.
        int index = 0;
        for (int i = start; i < end; i++) {
            if (index < merged.size()) {
                slots.get(i).method_53512(merged.get(index));
                index++;
            } else {
                slots.get(i).method_53512(class_1799.field_8037);
            }
        }
        // Called once, after every slot in the range has been written.
        handler.method_7623();
    }
}
