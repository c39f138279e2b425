// Stand-in for Minecraft's InactivityFpsLimiter: notes the time of the last input.
package net.minecraft;

public class class_9919 {
    public long lastInput;

    public void method_61939() {
        lastInput = System.currentTimeMillis();
    }
}
