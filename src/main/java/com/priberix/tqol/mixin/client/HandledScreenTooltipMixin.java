/*
 * Decides at the head of method_2380 whether to cancel it, using the ShulkerPreviewState suppress
 * flag. On a ShulkerScreen it cancels only when the pointer is over a method_7682 slot whose
 * field_7871 is the player's own method_31548() and the flag is set. On every other class_465 it
 * cancels whenever the flag is set.
 */
package com.priberix.tqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public class HandledScreenTooltipMixin {
    @Inject(method = "method_2380", at = @At("HEAD"), cancellable = true)
    private void tqol$cancelTooltip(net.minecraft.class_332 context, int x, int y, CallbackInfo ci) {
        class_465<?> screen = (class_465<?>) (Object) this;
        if (screen instanceof com.priberix.tqol.client.shulker.ShulkerScreen) {
            HandledScreenAccessor accessor = (HandledScreenAccessor) screen;
            double rx = x - accessor.tqol_getX();
            double ry = y - accessor.tqol_getY();
            net.minecraft.class_1735 hoveredSlot = null;
            for (net.minecraft.class_1735 slot : screen.method_17577().field_7761) {
                // The hit box is 18 by 18 and starts one pixel before the slot position, so a slot
                // at field_7873 8 covers rx from 7 up to, but not including, 25.
                if (slot.method_7682() && rx >= slot.field_7873 - 1 && rx < slot.field_7873 + 17 && ry >= slot.field_7872 - 1 && ry < slot.field_7872 + 17) {
                    hoveredSlot = slot;
                    break;
                }
            }
            if (hoveredSlot != null
                    && hoveredSlot.field_7871 == net.minecraft.class_310.method_1551().field_1724.method_31548()
                    && com.priberix.tqol.client.shulker.ShulkerPreviewState.shouldSuppressTooltip()) {
                ci.cancel();
            }
            // Returns whether or not it cancelled, so the general rule below never applies on a
            // ShulkerScreen.
            return;
        }
        if (com.priberix.tqol.client.shulker.ShulkerPreviewState.shouldSuppressTooltip()) {
            ci.cancel();
        }
    }
}
