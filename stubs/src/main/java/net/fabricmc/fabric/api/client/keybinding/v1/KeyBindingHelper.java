// Stand-in for Fabric API's KeyBindingHelper: hands the binding to the game's key handling.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_3675;

public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 binding) {
        class_304.ALL.add(binding);
        return binding;
    }

    /** The stand-in game has no key rebinding, so the bound key is the binding's default one. */
    public static class_3675.class_306 getBoundKeyOf(class_304 binding) {
        return binding.method_1429();
    }
}
