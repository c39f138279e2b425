/*
 * Adds a wide settings button to the class_433 screen after its method_25426 has built the other
 * widgets, unless a mod with id "modmenu" is loaded. Room is made by moving each class_339 child
 * at or below the insertion row down by 24. The button opens the screen from
 * ConfigScreenProvider.create, with this screen passed in.
 */
package com.priberix.tqol.mixin.client;

import com.priberix.tqol.client.config.ConfigScreenProvider;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_433;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_433.class)
public abstract class GameMenuScreenMixin extends class_437 {
    protected GameMenuScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "method_25426", at = @At("TAIL"))
    private void tqol$addButton(CallbackInfo ci) {
        if (FabricLoader.getInstance().isModLoaded("modmenu")) {
            return;
        }

        // With a height of 240, insertY is 60 + 81 = 141, so a widget at y 141 moves to 165 and
        // one at 140 stays.
        int insertY = this.field_22790 / 4 + 81;
        for (class_364 child : this.method_25396()) {
            if (!(child instanceof class_339)) {
                continue;
            }
            class_339 widget = (class_339) child;
            if (widget.method_46427() >= insertY) {
                widget.method_46419(widget.method_46427() + 24);
            }
        }

        // The button is 204 wide and 20 tall and starts 102 left of the middle, so a width of 400
        // puts it at x 98.
        this.method_37063(class_4185
                .method_46430(class_2561.method_43470("Priberix's QOL Settings"), button -> {
                    class_310.method_1551().method_1507(ConfigScreenProvider.create(this));
                }).method_46434(this.field_22789 / 2 - 102, insertY, 204, 20).method_46431());
    }
}
