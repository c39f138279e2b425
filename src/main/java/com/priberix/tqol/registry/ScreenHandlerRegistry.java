/*
 * Builds one class_3917 for ShulkerScreenHandler, keyed by "tqol" and "shulker", and keeps it in a
 * static field that is set when the class loads, which calling register() forces.
 */
package com.priberix.tqol.registry;

import com.priberix.tqol.server.shulker.ShulkerScreenHandler;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7699;
import net.minecraft.class_7923;

public class ScreenHandlerRegistry {

    /**
     * Set once by the static initializer from the result of class_2378.method_10230, with
     * ShulkerScreenHandler::new as the constructor handed to class_3917.
     */
    public static final class_3917<ShulkerScreenHandler> SHULKER_SCREEN_HANDLER =
            class_2378.method_10230(
                    class_7923.field_41187,
                    class_2960.method_60655("tqol", "shulker"),
                    new class_3917<>(
                            ShulkerScreenHandler::new, class_7699.method_45397()
                    )
            );

    public static void register() {
        // Trigger class load
    }
}
