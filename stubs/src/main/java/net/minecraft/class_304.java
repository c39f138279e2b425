// Stand-in for Minecraft's KeyBinding: held state and counted presses of one key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    public static final List<class_304> ALL = new ArrayList<>();
    private final String translationKey;
    private final class_3675.class_306 defaultKey;
    private boolean pressed;
    private int timesPressed;

    /**
     * Ignores the category and, unlike Minecraft, does not register itself; only bindings put in
     * ALL get key events.
     */
    public class_304(String translationKey, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.defaultKey = new class_3675.class_306(code);
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public boolean method_1434() {
        return pressed;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public class_3675.class_306 method_1429() {
        return defaultKey;
    }

    static void onKey(int code, boolean down) {
        for (class_304 binding : ALL) {
            if (binding.defaultKey.method_1444() != code) continue;
            binding.pressed = down;
            if (down) binding.timesPressed++;
        }
    }

    public static final class class_11900 {
        public static final class_11900 field_62556 = new class_11900();
    }
}
