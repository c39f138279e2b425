/*
 * Holds, in two final fields, a class_1263 and its row count, taken from the screen open before a
 * shulker screen.
 */
package com.priberix.tqol.server.shulker;

import net.minecraft.class_1263;

public class PreviousContainerData {
    public final class_1263 inventory;
    public final int rows;

    public PreviousContainerData(class_1263 inventory, int rows) {
        this.inventory = inventory;
        this.rows = rows;
    }
}
