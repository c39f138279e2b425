// Stand-in for Minecraft's GameOptions.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    private final class_7172<Integer> fov = new class_7172<>(70);
    private final class_7172<Boolean> discreteMouseScroll = new class_7172<>(false);
    private final class_7172<Double> mouseWheelSensitivity = new class_7172<>(1.0);
    public final class_304 field_1822 = new class_304("key.inventory", GLFW.GLFW_KEY_E, class_304.class_11900.field_62556);

    public class_7172<Integer> method_41808() {
        return fov;
    }

    public class_7172<Boolean> method_42439() {
        return discreteMouseScroll;
    }

    public class_7172<Double> method_41806() {
        return mouseWheelSensitivity;
    }
}
