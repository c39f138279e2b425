/*
 * Runs at the tail of each class_465 method_25394, finds the slot under the mouse and updates two
 * ShulkerPreviewState flags. The suppress flag becomes whether that slot is a preview candidate,
 * and the active flag becomes whether the preview is drawn. When the shulkerPreview option is off,
 * or on a ShulkerScreen the pointer is over a slot outside the player's own inventory, both flags
 * are cleared and nothing is drawn. Otherwise ShulkerPreviewRenderer draws the hovered slot's
 * stack, with a callback that passes each stack to class_465.method_25408 along with the client.
 */
package com.priberix.tqol.mixin.client;

import com.priberix.tqol.client.config.TQOLClientConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public abstract class InventoryScreenPreviewMixin {
    @Inject(method = "method_25394", at = @At("TAIL"))
    private void tqol$preview(net.minecraft.class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // Both flags are reset so that values set by an earlier call do not keep applying while
        // the option is off.
        if (!TQOLClientConfig.get().shulkerPreview) {
            com.priberix.tqol.client.shulker.ShulkerPreviewState.setSuppressTooltip(false);
            com.priberix.tqol.client.shulker.ShulkerPreviewState.setActive(false);
            return;
        }
        class_465<?> screen = (class_465<?>) (Object) this;
        net.minecraft.class_1735 slot = tqol$getSlotAt(screen, mouseX, mouseY);
        // Inside a shulker screen only the player's own slots get a preview
        if (screen instanceof com.priberix.tqol.client.shulker.ShulkerScreen && slot != null
                && slot.field_7871 != net.minecraft.class_310.method_1551().field_1724.method_31548()) {
            com.priberix.tqol.client.shulker.ShulkerPreviewState.setSuppressTooltip(false);
            com.priberix.tqol.client.shulker.ShulkerPreviewState.setActive(false);
            return;
        }
        // Suppression depends only on the slot being a candidate, so it can be set even when
        // shouldRender then declines to draw.
        boolean candidate = slot != null && com.priberix.tqol.client.shulker.ShulkerPreviewController.isPreviewCandidate(slot);
        com.priberix.tqol.client.shulker.ShulkerPreviewState.setSuppressTooltip(candidate);
        if (!com.priberix.tqol.client.shulker.ShulkerPreviewController.shouldRender(slot, mouseX, mouseY)) {
            com.priberix.tqol.client.shulker.ShulkerPreviewState.setActive(false);
            return;
        }
        com.priberix.tqol.client.shulker.ShulkerPreviewState.setActive(true);
        com.priberix.tqol.client.shulker.ShulkerPreviewRenderer.render(context, slot.method_7677(), mouseX, mouseY,
                stack -> class_465.method_25408(net.minecraft.class_310.method_1551(), stack));
    }

    /**
     * Returns the first slot, in handler order, that passes method_7682 and whose 18 by 18 box
     * contains the point. Returns null when none does, such as when the mouse is outside every
     * slot.
     */
    private net.minecraft.class_1735 tqol$getSlotAt(class_465<?> screen, double mouseX, double mouseY) {
        HandledScreenAccessor accessor = (HandledScreenAccessor) screen;
        // Mouse coordinates are screen-wide, while slot positions are offsets from the two
        // accessor values, so both are shifted into the same frame.
        double rx = mouseX - accessor.tqol_getX();
        double ry = mouseY - accessor.tqol_getY();
        for (net.minecraft.class_1735 slot : screen.method_17577().field_7761) {
            if (!slot.method_7682()) {
                continue;
            }
            if (rx >= slot.field_7873 - 1 && rx < slot.field_7873 + 17 && ry >= slot.field_7872 - 1 && ry < slot.field_7872 + 17) {
                return slot;
            }
        }
        return null;
    }
}
