/*
 * Handles scroll events at the head of method_1598, turning each one into a move of the hotbar
 * selection. It first computes the scaled scroll values from the client options. It then returns
 * without cancelling, so the original method runs, when the event is for another window,
 * method_18506 or field_1755 is non-null, there is no player, or method_7325 is true. Otherwise it
 * clamps the new selection into range and cancels the original.
 */
package com.priberix.tqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public abstract class MouseHotbarScrollMixin {
    @Shadow
    @Final
    private class_310 field_1779;

    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
    private void tqol$clampHotbarScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        if (window != this.field_1779.method_22683().method_4490()) {
            return;
        }

        // Each scroll event moves the hotbar selection by at most one slot.
        this.field_1779.method_61964().method_61939();
        boolean discrete = this.field_1779.field_1690.method_42439().method_41753();
        double sensitivity = this.field_1779.field_1690.method_41806().method_41753();
        // Only the sign of these values is used later, so sensitivity matters only when it is zero
        // or negative. With discrete off, vertical 0.2 and sensitivity 0.5 give 0.1, which is
        // still one step.
        double adjustedHorizontal = (discrete ? Math.signum(horizontal) : horizontal) * sensitivity;
        double adjustedVertical = (discrete ? Math.signum(vertical) : vertical) * sensitivity;

        if (this.field_1779.method_18506() != null) {
            return;
        }

        if (this.field_1779.field_1755 != null) {
            return;
        }

        if (this.field_1779.field_1724 == null) {
            return;
        }

        if (this.field_1779.field_1724.method_7325()) {
            return;
        }

        int horizontalSteps = this.tqol$roundScroll(adjustedHorizontal);
        int verticalSteps = this.tqol$roundScroll(adjustedVertical);
        if (horizontalSteps == 0 && verticalSteps == 0) {
            return;
        }

        // Vertical wins when both axes move. Horizontal alone is negated, so horizontal 1 gives
        // steps -1 and next = current + 1.
        int steps = verticalSteps == 0 ? -horizontalSteps : verticalSteps;
        class_1661 playerInventory = this.field_1779.field_1724.method_31548();
        int current = playerInventory.method_67532();
        // The selection clamps rather than wraps. From slot 0 with steps = 1, the result -1 becomes
        // 0.
        int next = class_3532.method_15340(current - steps, 0, class_1661.method_7368() - 1);
        if (next != current) {
            playerInventory.method_61496(next);
        }

        // Cancels even when the selection is already at an edge and did not change, so the
        // original method does not act on that event.
        ci.cancel();
    }

    @Unique
    private int tqol$roundScroll(double value) {
        if (value > 0.0) {
            return 1;
        }
        if (value < 0.0) {
            return -1;
        }
        return 0;
    }
}
