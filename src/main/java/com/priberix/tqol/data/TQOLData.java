/*
 * Returns the player's TQOL compound inside the persistent data exposed through PlayerTqolAccess,
 * creating an empty one on first access.
 */
package com.priberix.tqol.data;

import com.priberix.tqol.access.PlayerTqolAccess;

import net.minecraft.class_2487;
import net.minecraft.class_3222;

public class TQOLData {

    private static final String ROOT = "TQOL";

    public static class_2487 get(class_3222 player) {

        class_2487 persistent =
                ((PlayerTqolAccess) player).tqol$getPersistentData();

        if (!persistent.method_10545(ROOT)) {
            persistent.method_10566(ROOT, new class_2487());
        }

        // If the key holds something method_10562 cannot return as a compound, a fresh compound is
        // stored over it and returned.
        return persistent.method_10562(ROOT).orElseGet(() -> {

            class_2487 tag = new class_2487();
            persistent.method_10566(ROOT, tag);

            return tag;
        });
    }
}
