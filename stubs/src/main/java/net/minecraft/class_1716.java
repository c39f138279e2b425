// Stand-in for Minecraft's Generic3x3ContainerScreenHandler (dispenser); only its type is asked for.
package net.minecraft;

public abstract class class_1716 extends class_1703 {
    protected class_1716(int syncId) {
        super(null, syncId);
    }
}
