// Stand-in for Minecraft's TagKey: an item tag holds the items whose id ends with its suffix.
package net.minecraft;

public record class_6862<T>(String suffix) { }
