/*
 * Splits shulker preview handling for class_490 across its method_25394. At the head it sets the
 * ShulkerPreviewState suppress flag from whether the hovered slot is a preview candidate, so the
 * value is in place before that render runs. At the tail it draws the preview after everything
 * else when ShulkerPreviewController.shouldRender agrees. Unlike InventoryScreenPreviewMixin, it
 * checks neither the shulkerPreview option nor ShulkerScreen and never touches the active flag.
 */
package com.priberix.tqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_465;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_490.class)
public abstract class InventoryTooltipMixin {
    @Inject(method = "method_25394", at = @At("HEAD"))
    private void tqol$preRender(net.minecraft.class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        class_465<?> screen = (class_465<?>) (Object) this;
        net.minecraft.class_1735 slot = tqol$getSlotAt(screen, mouseX, mouseY);
        // A null slot, such as the mouse over empty space, clears the flag.
        boolean suppress = slot != null && com.priberix.tqol.client.shulker.ShulkerPreviewController.isPreviewCandidate(slot);
        com.priberix.tqol.client.shulker.ShulkerPreviewState.setSuppressTooltip(suppress);
    }

    @Inject(method = "method_25394", at = @At("TAIL"))
    private void tqol$postRender(net.minecraft.class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        class_465<?> screen = (class_465<?>) (Object) this;
        net.minecraft.class_1735 slot = tqol$getSlotAt(screen, mouseX, mouseY);
        // The tail looks the slot up again with the same mouse position rather than reusing the
        // head's result.
        if (!com.priberix.tqol.client.shulker.ShulkerPreviewController.shouldRender(slot, mouseX, mouseY)) {
            return;
        }
        com.priberix.tqol.client.shulker.ShulkerPreviewRenderer.render(context, slot.method_7677(), mouseX, mouseY,
                stack -> class_465.method_25408(net.minecraft.class_310.method_1551(), stack));
    }

    /**
     * Uses the same hit test as InventoryScreenPreviewMixin: an 18 by 18 box starting one pixel
     * before each slot position, taking the first match in handler order.
     */
    private net.minecraft.class_1735 tqol$getSlotAt(class_465<?> screen, double mouseX, double mouseY) {
        HandledScreenAccessor accessor = (HandledScreenAccessor) screen;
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
