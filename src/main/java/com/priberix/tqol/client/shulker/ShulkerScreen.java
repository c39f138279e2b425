/*
 * Client screen for a shulker container that sizes and centres a 176 × 166 panel drawn from the
 * shulker_box texture and plays a sound when built. Escape and the bound inventory key each send
 * CloseShulkerIntentC2SPacket, true for Escape and false for the inventory key, then play a sound
 * and call method_7346 on the player. Only Escape then sets a new class_490 screen; all other keys
 * go to the superclass.
 */
package com.priberix.tqol.client.shulker;

import com.priberix.tqol.network.packets.CloseShulkerIntentC2SPacket;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_10799;
import net.minecraft.class_11908;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_465;
import net.minecraft.class_490;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ShulkerScreen extends class_465<class_1703> {

    public ShulkerScreen(
            class_1703 handler,
            class_1661 inventory,
            class_2561 title
    ) {
        super(handler, inventory, title);

        System.out.println("[TQOL] ShulkerScreen constructed");

        // The 176 × 166 region drawn and centred in method_2389.
        this.field_2792 = 176;
        this.field_2779 = 166;

        // field_25270 works out to 166 - 94 = 72 with the height set above, and follows field_2779
        // if that value changes.
        this.field_25268 = 6;
        this.field_25270 = this.field_2779 - 94;

        class_310 client = class_310.method_1551();

        // The opening sound is skipped when there is no player.
        if (client.field_1724 != null) {
            client.field_1724.method_5783(
                    class_3417.field_14825,
                    1.0F,
                    1.0F
            );
        }
    }

    @Override
    public void method_25394(
            class_332 context,
            int mouseX,
            int mouseY,
            float delta
    ) {
        // super draws first and method_2380 runs after it, so whatever method_2380 draws sits on
        // top.
        super.method_25394(context, mouseX, mouseY, delta);
        method_2380(context, mouseX, mouseY);
    }

    protected void method_2389(
            class_332 context,
            float delta,
            int mouseX,
            int mouseY
    ) {
        // Centres the texture: with field_22789 of 480, x = (480 - 176) / 2 = 152; integer
        // division drops any odd remainder.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        context.method_25290(
                class_10799.field_56883,
                class_2960.method_60656("textures/gui/container/shulker_box.png"),
                x,
                y,
                0.0F,
                0.0F,
                this.field_2792,
                this.field_2779,
                256,
                256
        );
    }

    @Override
    public boolean method_25404(class_11908 input) {

        class_310 client = class_310.method_1551();
        int key = input.method_74228();

        if (key == GLFW.GLFW_KEY_ESCAPE) {

            System.out.println("[TQOL] ESC detected → returnToPrevious=true");

            ClientPlayNetworking.send(
                    new CloseShulkerIntentC2SPacket(true)
            );

            client.field_1724.method_5783(
                    class_3417.field_14751,
                    1.0F,
                    1.0F
            );

            client.field_1724.method_7346();
            // The new class_490 is built from the player and set through client.execute, after
            // method_7346 has already been called.
            client.execute(() ->
                    client.method_1507(new class_490(client.field_1724))
            );

            // Returning true after handling keeps this key from reaching super.method_25404.
            return true;
        }

        // The inventory key is read from field_1690.field_1822's bound key on every press, so a
        // rebound key is honoured; this path closes without setting another screen.
        if (key == KeyBindingHelper.getBoundKeyOf(client.field_1690.field_1822).method_1444()) {

            System.out.println("[TQOL] Inventory key detected → returnToPrevious=false");

            ClientPlayNetworking.send(
                    new CloseShulkerIntentC2SPacket(false)
            );

            client.field_1724.method_5783(
                    class_3417.field_14751,
                    1.0F,
                    1.0F
            );

            client.field_1724.method_7346();

            return true;
        }

        return super.method_25404(input);
    }
}
