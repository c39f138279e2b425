// Stand-in for Minecraft's Mouse: cursor, buttons to the open screen, and the wheel.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_312 {
    private final class_310 field_1779;
    public double x;
    public double y;
    private double scrollAccumulated;

    public class_312(class_310 client) {
        this.field_1779 = client;
        long window = client.method_22683().method_4490();
        GLFW.glfwSetCursorPosCallback(window, (w, x, y) -> onCursorPos(x, y));
        GLFW.glfwSetMouseButtonCallback(window, (w, button, action, mods) -> onMouseButton(button, action, mods));
        GLFW.glfwSetScrollCallback(window, this::onScroll);
    }

    public void onCursorPos(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public void onMouseButton(int button, int action, int mods) {
        // Only presses reach the screen here; Minecraft also passes button releases to it.
        if (action == GLFW.GLFW_PRESS && field_1779.field_1755 != null) field_1779.field_1755.method_25402(new class_11909(x, y, button, mods), false);
    }

    public void onScroll(long window, double horizontal, double vertical) {
        method_1598(window, horizontal, vertical);
    }

    /** The game's own wheel handling: with no screen open, the hotbar selection moves and wraps around. */
    private void method_1598(long window, double horizontal, double vertical) {
        if (window != field_1779.method_22683().method_4490()) return;
        boolean discrete = field_1779.field_1690.method_42439().method_41753();
        double amount = (discrete ? Math.signum(vertical) : vertical) * field_1779.field_1690.method_41806().method_41753();
        // With a screen open the wheel is dropped here, where Minecraft passes it to the screen's
        // mouseScrolled; spectators get no menu scrolling either.
        if (field_1779.field_1755 != null || field_1779.field_1724 == null || field_1779.field_1724.method_7325()) return;
        scrollAccumulated += amount;
        int steps = (int) scrollAccumulated;
        scrollAccumulated -= steps;
        if (steps == 0) return;
        class_1661 inventory = field_1779.field_1724.method_31548();
        inventory.method_61496(Math.floorMod(inventory.method_67532() - steps, class_1661.method_7368()));
    }
}
