// Stand-in for Minecraft's ShulkerBoxScreenHandler; only its type is asked for.
package net.minecraft;

public abstract class class_1733 extends class_1703 {
    protected class_1733(int syncId) {
        super(null, syncId);
    }
}
