/*
 * Polls the mouse and modifier keys at the tail of each class_465 tick and turns a middle-button
 * press over a slot into one request. Ctrl+Shift sends MoveMatchingItemsClient and Ctrl+Alt sends
 * MoveSweepItemsClient; otherwise SortInventoryClient is sent. The two booleans give edge
 * detection, so a held button does not repeat the same action every tick. ShulkerScreen instances
 * are skipped.
 */
package com.priberix.tqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public abstract class HandledScreenMixin {
    @Shadow protected net.minecraft.class_1735 field_2787;

    /**
     * Set once the middle button has triggered a sort or a combo move, and cleared only when the
     * button is seen released, which blocks a sort while it stays held.
     */
    private boolean tqol_wasDown = false;
    /**
     * Does the same for the modifier combos. It is set even when no slot is found, so each combo
     * is tried at most once per press.
     */
    private boolean tqol_massWasDown = false;

    @Inject(method = "method_37432", at = @At("TAIL"))
    private void tqol_tick(CallbackInfo ci) {
        net.minecraft.class_310 client = net.minecraft.class_310.method_1551();
        if (client.field_1724 == null) {
            System.out.println("player null");
            return;
        }

        // The mixin instance is the screen itself; the cast goes through Object because the mixin
        // class is not declared as a class_465.
        class_465<?> screen = (class_465<?>) (Object) this;


        if (screen instanceof com.priberix.tqol.client.shulker.ShulkerScreen) {
            return;
        }


        // All inputs are read straight from the GLFW window on each tick rather than from screen
        // input events.
        boolean middleDown = org.lwjgl.glfw.GLFW.glfwGetMouseButton(client.method_22683().method_4490(), org.lwjgl.glfw.GLFW.GLFW_MOUSE_BUTTON_MIDDLE) == org.lwjgl.glfw.GLFW.GLFW_PRESS;
        boolean ctrl = org.lwjgl.glfw.GLFW.glfwGetKey(client.method_22683().method_4490(), org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT_CONTROL) == org.lwjgl.glfw.GLFW.GLFW_PRESS
                || org.lwjgl.glfw.GLFW.glfwGetKey(client.method_22683().method_4490(), org.lwjgl.glfw.GLFW.GLFW_KEY_RIGHT_CONTROL) == org.lwjgl.glfw.GLFW.GLFW_PRESS;
        boolean shift = org.lwjgl.glfw.GLFW.glfwGetKey(client.method_22683().method_4490(), org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT_SHIFT) == org.lwjgl.glfw.GLFW.GLFW_PRESS
                || org.lwjgl.glfw.GLFW.glfwGetKey(client.method_22683().method_4490(), org.lwjgl.glfw.GLFW.GLFW_KEY_RIGHT_SHIFT) == org.lwjgl.glfw.GLFW.GLFW_PRESS;
        boolean alt = org.lwjgl.glfw.GLFW.glfwGetKey(client.method_22683().method_4490(), org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT_ALT) == org.lwjgl.glfw.GLFW.GLFW_PRESS
                || org.lwjgl.glfw.GLFW.glfwGetKey(client.method_22683().method_4490(), org.lwjgl.glfw.GLFW.GLFW_KEY_RIGHT_ALT) == org.lwjgl.glfw.GLFW.GLFW_PRESS;

        if (!middleDown) {
            tqol_massWasDown = false;
        } else if (!tqol_massWasDown && ctrl && shift) {
            tqol_massWasDown = true;
            HandledScreenAccessor accessor = (HandledScreenAccessor) screen;
            net.minecraft.class_1735 slot = accessor.tqol_getFocusedSlot();
            // If no slot is focused, or the slot is not in the list, nothing returns here and the
            // same tick falls through to the sort path below.
            if (slot != null) {
                // The index is the slot's position in the player's current handler list, found
                // with indexOf; -1 is ignored.
                int slotIndex = client.field_1724.field_7512.field_7761.indexOf(slot);
                if (slotIndex >= 0) {
                    com.priberix.tqol.client.network.MoveMatchingItemsClient.send(client.field_1724.field_7512.field_7763, slotIndex);
                    // Marks the press as used so the sort path below does not fire on later ticks
                    // while the button stays down.
                    tqol_wasDown = true;
                    return;
                }
            }
        } else if (!tqol_massWasDown && ctrl && alt) {
            tqol_massWasDown = true;
            HandledScreenAccessor accessor = (HandledScreenAccessor) screen;
            net.minecraft.class_1735 slot = accessor.tqol_getFocusedSlot();
            if (slot != null) {
                int slotIndex = client.field_1724.field_7512.field_7761.indexOf(slot);
                if (slotIndex >= 0) {
                    com.priberix.tqol.client.network.MoveSweepItemsClient.send(client.field_1724.field_7512.field_7763, slotIndex);
                    tqol_wasDown = true;
                    return;
                }
            }
        }

        if ((Object)this instanceof com.priberix.tqol.client.shulker.ShulkerScreen) {
            System.out.println("((Object)this instanceof ShulkerScreen)");
            return;
        }


        boolean isDown = org.lwjgl.glfw.GLFW.glfwGetMouseButton(client.method_22683().method_4490(), org.lwjgl.glfw.GLFW.GLFW_MOUSE_BUTTON_MIDDLE) == org.lwjgl.glfw.GLFW.GLFW_PRESS;

        // A release resets the edge flag, and nothing else happens on that tick.
        if (!isDown) {
            tqol_wasDown = false;
            return;
        }

        if (tqol_wasDown) {
            return;
        }

        tqol_wasDown = true;

        // The press is already marked as used at this point. A press made while the cursor holds a
        // stack will not sort even after the stack is put down; the button must be released first.
        if (!client.field_1724.field_7512.method_34255().method_7960()) {
            System.out.println("!client.player.currentScreenHandler.getCursorStack().isEmpty())");
            return;
        }


        HandledScreenAccessor accessor = (HandledScreenAccessor) screen;
        net.minecraft.class_1735 slot = accessor.tqol_getFocusedSlot();
        if (slot == null) {
            System.out.println("slot null");
            return;
        }

        // Unlike the combo paths, this sends the slot's own field_7874 rather than its list index.
        com.priberix.tqol.client.network.SortInventoryClient.send(client.field_1724.field_7512.field_7763, slot.field_7874);
    }
}
