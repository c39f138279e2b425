// Stand-in for Minecraft's ComponentChanges: only whether a stack has data beyond its item's defaults.
package net.minecraft;

public record class_9326(boolean method_57837) { }
