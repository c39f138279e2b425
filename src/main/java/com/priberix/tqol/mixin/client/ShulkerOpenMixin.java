/*
 * Intercepts class_465 clicks at the head of method_25402. When click.method_74245() is 1 and the
 * pointer is over a slot, ShulkerOpenRouter.tryOpen decides whether to handle it. A true result
 * makes the method return true without running its body; any other case leaves the click to the
 * original.
 */
package com.priberix.tqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public abstract class ShulkerOpenMixin {
    @Shadow protected int field_2776;
    @Shadow protected int field_2800;

    @Inject(method = "method_25402", at = @At("HEAD"), cancellable = true)
    private void tqol$rightClick(net.minecraft.class_11909 click, boolean doubled, CallbackInfoReturnable<Boolean> cir) {
        if (click.method_74245() != 1) {
            return;
        }

        class_465<?> screen = (class_465<?>) (Object) this;
        net.minecraft.class_1735 slot = tqol$getSlotAtOpen(screen, click.comp_4798(), click.comp_4799());
        if (slot == null) {
            return;
        }

        if (com.priberix.tqol.client.shulker.ShulkerOpenRouter.tryOpen(slot)) {
            cir.setReturnValue(true);
        }
    }

    /**
     * Uses the same 18 by 18 hit test as the preview mixins, so a slot at field_7872 30 covers ry
     * from 29 up to just under 47. Returns null when nothing matches.
     */
    private net.minecraft.class_1735 tqol$getSlotAtOpen(class_465<?> screen, double mouseX, double mouseY) {
        double rx = mouseX - this.field_2776;
        double ry = mouseY - this.field_2800;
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
