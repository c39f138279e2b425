// Stand-in for Minecraft's InputUtil.
package net.minecraft;

public final class class_3675 {
    public record class_306(int method_1444) { }
}
