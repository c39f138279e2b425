/*
 * Exposes three class_465 fields to the other client mixins: the slot in field_2787, used for
 * middle-click actions, and the two ints subtracted from mouse positions to get slot coordinates.
 */
package com.priberix.tqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public interface HandledScreenAccessor {
    @Accessor("field_2787")
    net.minecraft.class_1735 tqol_getFocusedSlot();

    @Accessor("field_2776")
    int tqol_getX();

    @Accessor("field_2800")
    int tqol_getY();
}
