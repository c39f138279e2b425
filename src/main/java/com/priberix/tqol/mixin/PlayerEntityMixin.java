/*
 * Gives each class_3222 its own class_2487, reachable through PlayerTqolAccess. The compound is
 * saved under the "TQOLData" key when method_5652 finishes and loaded when method_5749 finishes.
 * When method_14203 finishes, the method_10553 result of the old player's compound replaces this
 * one.
 */
package com.priberix.tqol.mixin;

import com.priberix.tqol.access.PlayerTqolAccess;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class PlayerEntityMixin implements PlayerTqolAccess {
    /**
     * Starts as a fresh class_2487, so a player with nothing saved still gets a compound from the
     * getter.
     */
    @Unique
    private class_2487 tqolData = new class_2487();

    @Override
    public class_2487 tqol$getPersistentData() {
        return tqolData;
    }

    @Override
    public void tqol$setPersistentData(class_2487 tag) {
        this.tqolData = tag;
    }

    @Inject(method = "method_5652", at = @At("TAIL"))
    private void tqol$writeData(class_11372 view, CallbackInfo ci) {
        view.method_71468("TQOLData", class_2487.field_25128, this.tqolData);
    }

    @Inject(method = "method_5749", at = @At("TAIL"))
    private void tqol$readData(class_11368 view, CallbackInfo ci) {
        // When the key is absent, the current compound is kept.
        view.method_71426("TQOLData", class_2487.field_25128).ifPresent(tag -> this.tqolData = tag);
    }

    @Inject(method = "method_14203", at = @At("TAIL"))
    private void tqol$copyData(class_3222 oldPlayer, boolean alive, CallbackInfo ci) {
        PlayerTqolAccess oldAccess = (PlayerTqolAccess) oldPlayer;
        // Runs whatever alive is, so the data follows the player in both cases.
        this.tqol$setPersistentData(oldAccess.tqol$getPersistentData().method_10553());
    }
}
