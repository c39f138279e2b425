// Stand-in for Minecraft's HopperScreenHandler; only its type is asked for.
package net.minecraft;

public abstract class class_1722 extends class_1703 {
    protected class_1722(int syncId) {
        super(null, syncId);
    }
}
