/*
 * Declares a getter and setter pair for persistent data held as a class_2487 value.
 */
package com.priberix.tqol.access;

import net.minecraft.class_2487;

public interface PlayerTqolAccess {
    class_2487 tqol$getPersistentData();
    void tqol$setPersistentData(class_2487 nbtCompound);
}
