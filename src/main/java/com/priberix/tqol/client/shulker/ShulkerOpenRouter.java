/*
 * Tests a slot for a non-empty stack whose item is a class_1747 wrapping a class_2480 block, then
 * defers to ShulkerOpenClient.open, which repeats that test and adds the config and player checks.
 */
package com.priberix.tqol.client.shulker;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1735;
import net.minecraft.class_1747;
import net.minecraft.class_2480;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class ShulkerOpenRouter {

    public static boolean tryOpen(class_1735 slot) {

        if (slot == null) return false;

        if (slot.method_7677().method_7960()) return false;

        if (!(slot.method_7677().method_7909() instanceof class_1747 blockItem)) {
            return false;
        }

        if (!(blockItem.method_7711() instanceof class_2480)) {
            return false;
        }

        // Any failed check in this method yields false without reaching open.
        if (class_310.method_1551() != null) {
            return ShulkerOpenClient.open(slot);
        }

        return false;
    }
}
