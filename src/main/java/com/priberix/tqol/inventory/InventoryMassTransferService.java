/*
 * Moves stacks between a handler's container slots and the player's inventory, triggered by a
 * click on one slot. The last 36 slots are taken as the player's inventory and everything before
 * them as the container, and the clicked slot's side decides the source and destination ranges.
 * transferMatching moves stacks like the clicked one, with tools, weapons and armor matched by
 * family. transferSweep moves any stack in the same broad armor, tool or weapon group. Both gather
 * source slots first, then push each through moveStack; protected stacks are never moved.
 */
package com.priberix.tqol.inventory;

import com.priberix.tqol.server.shulker.ShulkerScreenHandler;
import com.priberix.tqol.tQOLMod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1716;
import net.minecraft.class_1722;
import net.minecraft.class_1733;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_3489;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

/**
 * Moves matching stacks between a container and the player inventory.
 */
public class InventoryMassTransferService {

    public static void transferMatching(class_3222 player, class_1703 handler, int clickedSlotIndex) {

        // An out-of-range index returns before any slot is read.
        if (clickedSlotIndex < 0 || clickedSlotIndex >= handler.field_7761.size())
            return;

        if (!isSupported(handler)) {

            tQOLMod.LOGGER.info(
                    "[MASS] Unsupported handler={}",
                    handler.getClass().getName()
            );

            return;
        }

        class_1735 clickedSlot = handler.field_7761.get(clickedSlotIndex);
        tQOLMod.LOGGER.info(
                "[MASS] Triggered slot={} totalSlots={} handler={}",
                clickedSlotIndex,
                handler.field_7761.size(),
                handler.getClass().getName()
        );

        if (clickedSlot == null) {
            tQOLMod.LOGGER.info("[MASS] clickedSlot NULL");
            return;
        }

        if (!clickedSlot.method_7681()) {

            tQOLMod.LOGGER.info(
                    "[MASS] clickedSlot EMPTY index={}",
                    clickedSlotIndex
            );

            return;
        }

        tQOLMod.LOGGER.info(
                "[MASS] clickedSlot item={} count={}",
                class_7923.field_41178.method_10221(
                        clickedSlot.method_7677().method_7909()
                ),
                clickedSlot.method_7677().method_7947()
        );

        // The count is forced to 1 on this copy, and each candidate is treated the same way below,
        // so differing counts cannot cause a mismatch in matches.
        class_1799 clicked = clickedSlot.method_7677().method_7972();
        clicked.method_7939(1);

        // Clicking a protected stack cancels the whole transfer, not just that slot.
        if (isProtected(clicked)) {
            System.out.println("[TQOL] Protected item ignored.");
            return;
        }

        // Example with 63 slots: containerEnd is 27. A click on slot 10 moves from 0..26 into
        // 27..62, and a click on slot 40 moves from 27..62 into 0..26.
        int containerEnd = handler.field_7761.size() - 36;
        boolean sourceIsContainer = clickedSlotIndex < containerEnd;

        int start = sourceIsContainer ? 0 : containerEnd;
        int end = sourceIsContainer ? containerEnd : handler.field_7761.size();

        int destStart = sourceIsContainer ? containerEnd : 0;
        int destEnd = sourceIsContainer ? handler.field_7761.size() : containerEnd;

        tQOLMod.LOGGER.info(
                "[MASS] sourceIsContainer={} start={} end={} destStart={} destEnd={}",
                sourceIsContainer,
                start,
                end,
                destStart,
                destEnd
        );

        // Source slots are gathered before anything moves, so the scan sees the slots as they were
        // at the click; the processing loop re-checks each slot before using it.
        List<Integer> sourceSlots = new ArrayList<>();

        for (int i = start; i < end; i++) {

            class_1735 slot = handler.field_7761.get(i);

            if (slot == null || !slot.method_7681())
                continue;

            class_1799 stack = slot.method_7677();

            if (stack.method_7960() || isProtected(stack))
                continue;

            // Compared at count 1 like clicked, so a 64-stack and a 3-stack of the same item still
            // match.
            class_1799 compare = stack.method_7972();
            compare.method_7939(1);

            if (matches(clicked, compare)) {

                tQOLMod.LOGGER.info(
                        "[MASS] MATCH slot={} item={} count={}",
                        i,
                        class_7923.field_41178.method_10221(
                                stack.method_7909()
                        ),
                        stack.method_7947()
                );

                sourceSlots.add(i);
            }
        }

        tQOLMod.LOGGER.info(
                "[MASS] Matching slots found={}",
                sourceSlots.size()
        );

        for (int slotIndex : sourceSlots) {

            class_1735 slot = handler.field_7761.get(slotIndex);

            if (slot == null || !slot.method_7681())
                continue;

            class_1799 stack = slot.method_7677();

            int before = stack.method_7947();

            tQOLMod.LOGGER.info(
                    "[MASS] PROCESS slot={} item={} before={}",
                    slotIndex,
                    class_7923.field_41178.method_10221(
                            stack.method_7909()
                    ),
                    before
            );

            // moveStack lowers the count of the stack object it receives. Afterwards the slot is
            // set to field_8037 if method_7960 holds for that object; otherwise method_7668 is
            // called on the slot.
            moveStack(handler, stack, destStart, destEnd);

            if (stack.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }

        // Runs once after all slots are processed, including when nothing matched.
        handler.method_7623();
    }

    /**
     * Makes two passes over start..end, with end exclusive. The first tops up occupied slots whose
     * stack method_31577 accepts as matching source. The second places the remainder into free
     * slots that accept it. It returns as soon as source is used up, and whatever cannot fit stays
     * in source.
     */
    private static void moveStack(class_1703 handler, class_1799 source, int start, int end) {

        tQOLMod.LOGGER.info(
                "[MASS] moveStack start item={} count={} dest={}..{}",
                class_7923.field_41178.method_10221(
                        source.method_7909()
                ),
                source.method_7947(),
                start,
                end
        );

        if (source.method_7960())
            return;

        for (int i = start; i < end; i++) {

            class_1735 slot = handler.field_7761.get(i);

            if (!slot.method_7680(source))
                continue;

            class_1799 target = slot.method_7677();

            if (target.method_7960())
                continue;

            if (!class_1799.method_31577(source, target))
                continue;

            // Capacity is the smaller of the target's own limit and the slot's limit for it.
            // Example: a limit of 64, a target holding 40 and a source holding 30 give room 24, so
            // 24 move and 6 stay for the next slot.
            int max = Math.min(target.method_7914(), slot.method_7676(target));
            int room = max - target.method_7947();

            if (room <= 0)
                continue;

            int move = Math.min(room, source.method_7947());

            target.method_7933(move);
            source.method_7934(move);

            slot.method_7668();

            if (source.method_7960())
                return;
        }

        // This pass only matters when the matching stacks could not absorb everything; empty slots
        // are filled in index order.
        for (int i = start; i < end; i++) {

            class_1735 slot = handler.field_7761.get(i);

            if (!slot.method_7680(source))
                continue;

            if (slot.method_7681())
                continue;

            // A free slot takes at most its own limit for source, so a large remainder can spread
            // over several empty slots.
            int move = Math.min(source.method_7947(), slot.method_7676(source));

            class_1799 placed = source.method_7972();
            placed.method_7939(move);

            slot.method_53512(placed);
            slot.method_7668();

            source.method_7934(move);

            if (source.method_7960())
                return;
        }
    }

    /**
     * Only these five handler types are accepted; any other handler makes both transfer methods
     * return without moving anything.
     */
    static boolean isSupported(class_1703 handler) {
        return handler instanceof class_1707
                || handler instanceof class_1722
                || handler instanceof class_1716
                || handler instanceof class_1733
                || handler instanceof ShulkerScreenHandler;
    }

    /**
     * Null or empty stacks also count as protected, which is how callers skip them. Also protected
     * are stacks with the field_49631 component and any item whose lowercased id string contains
     * diamond or netherite.
     */
    private static boolean isProtected(class_1799 stack) {
        if (stack == null || stack.method_7960())
            return true;

        if (stack.method_57826(class_9334.field_49631))
            return true;

        String id = class_7923.field_41178.method_10221(stack.method_7909()).toString().toLowerCase();

        return id.contains("diamond") || id.contains("netherite");
    }

    /**
     * If clicked carries any of the five tags in isToolFamily or has an armor suffix, matching is
     * by family through sameToolFamily. Otherwise it is the method_31577 comparison on the count-1
     * copies.
     */
    private static boolean matches(class_1799 clicked, class_1799 test) {

        if (isToolFamily(clicked)) {
            return sameToolFamily(clicked, test);
        }

        return class_1799.method_31577(clicked, test);
    }

    private static boolean isToolFamily(class_1799 stack) {
        return stack.method_31573(class_3489.field_42614)
                || stack.method_31573(class_3489.field_42612)
                || stack.method_31573(class_3489.field_42615)
                || stack.method_31573(class_3489.field_42613)
                || stack.method_31573(class_3489.field_42611)
                || isArmor(stack);
    }

    /**
     * True when both stacks share one of the five tags, or when both ids end in the same armor
     * suffix; for example, a helmet matches any other helmet but not boots.
     */
    private static boolean sameToolFamily(class_1799 a, class_1799 b) {

        if (a.method_31573(class_3489.field_42614) && b.method_31573(class_3489.field_42614))
            return true;

        if (a.method_31573(class_3489.field_42612) && b.method_31573(class_3489.field_42612))
            return true;

        if (a.method_31573(class_3489.field_42615) && b.method_31573(class_3489.field_42615))
            return true;

        if (a.method_31573(class_3489.field_42613) && b.method_31573(class_3489.field_42613))
            return true;

        if (a.method_31573(class_3489.field_42611) && b.method_31573(class_3489.field_42611))
            return true;

        // Armor family
        return sameArmorFamily(a.method_7909(), b.method_7909());
    }

    /**
     * Armor is detected only by the id suffix, so any item whose id ends in one of these four
     * suffixes counts, whatever its tags.
     */
    private static boolean isArmor(class_1799 stack) {
        String id = class_7923.field_41178
                .method_10221(stack.method_7909())
                .toString();

        return id.endsWith("_helmet")
                || id.endsWith("_chestplate")
                || id.endsWith("_leggings")
                || id.endsWith("_boots");
    }

    private static boolean sameArmorFamily(class_1792 a, class_1792 b) {

        String idA = class_7923.field_41178.method_10221(a).toString();
        String idB = class_7923.field_41178.method_10221(b).toString();

        if (idA.endsWith("_helmet") && idB.endsWith("_helmet"))
            return true;

        if (idA.endsWith("_chestplate") && idB.endsWith("_chestplate"))
            return true;

        if (idA.endsWith("_leggings") && idB.endsWith("_leggings"))
            return true;

        if (idA.endsWith("_boots") && idB.endsWith("_boots"))
            return true;

        return false;
    }

    public static void transferSweep(class_3222 player, class_1703 handler, int clickedSlotIndex) {

        if (clickedSlotIndex < 0 || clickedSlotIndex >= handler.field_7761.size())
            return;

        if (!isSupported(handler))
            return;

        class_1735 clickedSlot = handler.field_7761.get(clickedSlotIndex);

        if (clickedSlot == null || !clickedSlot.method_7681())
            return;

        // The clicked stack is used as is because matchesSweep looks only at tags and ids, never
        // at counts.
        class_1799 clicked = clickedSlot.method_7677();

        if (isProtected(clicked))
            return;

        int containerEnd = handler.field_7761.size() - 36;
        boolean sourceIsContainer = clickedSlotIndex < containerEnd;

        // The hotbar (last 9 slots) is neither swept from nor into
        int start = sourceIsContainer ? 0 : containerEnd;
        // Example with 63 slots: a click on slot 10 sweeps 0..26 into 27..53, and a click on slot
        // 40 sweeps 27..53 into 0..26. A click on a hotbar slot such as 58 also sweeps 27..53, and
        // slots 54..62 are never touched.
        int end = sourceIsContainer ? containerEnd : handler.field_7761.size() - 9;

        int destStart = sourceIsContainer ? containerEnd : 0;
        int destEnd = sourceIsContainer ? handler.field_7761.size() - 9 : containerEnd;

        List<Integer> sourceSlots = new ArrayList<>();

        for (int i = start; i < end; i++) {

            class_1735 slot = handler.field_7761.get(i);

            if (slot == null || !slot.method_7681())
                continue;

            class_1799 stack = slot.method_7677();

            if (stack.method_7960() || isProtected(stack))
                continue;

            if (matchesSweep(clicked, stack)) {
                sourceSlots.add(i);
            }
        }

        for (int slotIndex : sourceSlots) {

            class_1735 slot = handler.field_7761.get(slotIndex);

            if (slot == null || !slot.method_7681())
                continue;

            class_1799 stack = slot.method_7677();

            moveStack(handler, stack, destStart, destEnd);

            if (stack.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }

        handler.method_7623();
    }

    /**
     * Any two armor pieces match, as do any two tools or any two weapons, even of different kinds;
     * for example, clicking a helmet sweeps boots along with it.
     */
    private static boolean matchesSweep(class_1799 clicked, class_1799 test) {

        // Armor vs armor
        if (isArmor(clicked) && isArmor(test))
            return true;

        // Tool vs tool
        if (isTool(clicked) && isTool(test))
            return true;

        // Weapon vs weapon
        if (isWeapon(clicked) && isWeapon(test))
            return true;

        return false;
    }

    /**
     * Unlike isToolFamily, this leaves out field_42611, so in sweep mode stacks with that tag are
     * grouped with weapons, not tools.
     */
    private static boolean isTool(class_1799 stack) {
        return stack.method_31573(class_3489.field_42614)
                || stack.method_31573(class_3489.field_42612)
                || stack.method_31573(class_3489.field_42615)
                || stack.method_31573(class_3489.field_42613);
    }

    private static boolean isWeapon(class_1799 stack) {
        return stack.method_31573(class_3489.field_42611)
                || class_7923.field_41178.method_10221(stack.method_7909()).toString().endsWith("bow")
                || idContains(stack, "crossbow")
                || idContains(stack, "trident");
    }

    /**
     * This is a case-sensitive substring test on the id string, unlike isProtected, which
     * lowercases the id first.
     */
    private static boolean idContains(class_1799 stack, String text) {
        String id = class_7923.field_41178
                .method_10221(stack.method_7909())
                .toString();

        return id.contains(text);
    }
}
