// Stand-in for Minecraft's Screen: its background (blurred, as the game allows once a frame) and buttons, drawn as text and clicked; ESC closes it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 implements class_364 {
    protected final class_2561 title;
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;
    private final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public class_2561 getTitle() {
        return title;
    }

    public final void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        method_37067();
        method_25426();
    }

    protected void method_25426() { }

    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    protected void method_37067() {
        children.clear();
    }

    public List<? extends class_364> method_25396() {
        return children;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_364 child : children) if (child instanceof class_4185 button) context.drawButton(button);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.applyBlur();
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25404(class_11908 input) {
        // Escape always closes here; the game's screen first asks shouldCloseOnEsc, which a screen
        // may override to stay open.
        if (input.method_74228() != GLFW.GLFW_KEY_ESCAPE) return false;
        method_25419();
        return true;
    }

    public boolean method_25402(class_11909 click, boolean doubled) {
        if (click.method_74245() != 0) return false;
        for (class_364 child : List.copyOf(children)) {
            if (child instanceof class_339 widget && widget.field_22763 && widget.isMouseOver(click.comp_4798(), click.comp_4799())) {
                widget.onPress();
                return true;
            }
        }
        return false;
    }

    public void tick() { }
}
