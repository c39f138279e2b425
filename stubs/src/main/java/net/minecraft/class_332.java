// Stand-in for Minecraft's DrawContext: records each draw of the frame as a line of text; nothing is drawn into the window.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> lines = new ArrayList<>();
    private boolean blurred;

    /** The game's menu blur, which it refuses a second time in one frame. */
    public void applyBlur() {
        if (blurred) throw new IllegalStateException("Can only blur once per frame");
        blurred = true;
    }

    /**
     * Records the fill as text instead of drawing it; the corner coordinates are kept as given.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        lines.add(String.format("fill %d %d %d %d #%08X", x1, y1, x2, y2, color));
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        lines.add(String.format("text \"%s\" centered %d %d #%08X", text.getString(), centerX, y, color));
    }

    public void method_25290(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        lines.add(String.format("texture %s %d %d %d %d", texture, x, y, width, height));
    }

    public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        lines.add(String.format("text \"%s\" %d %d #%08X", text, x, y, color));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        lines.add(String.format("item %s %d %d", stack.method_7909(), x, y));
    }

    /**
     * Records only the count, and only when it is not 1; the game's overlay also draws the
     * durability bar and item cooldown.
     */
    public void method_51431(class_327 renderer, class_1799 stack, int x, int y) {
        if (stack.method_7947() != 1) lines.add(String.format("count %d %d %d", stack.method_7947(), x, y));
    }

    public void drawTooltip(List<class_2561> text, int x, int y) {
        // Records only the first line of the tooltip, where the game's tooltip draws every line.
        lines.add(String.format("tooltip \"%s\" %d %d", text.get(0).getString(), x, y));
    }

    public void drawButton(class_4185 button) {
        lines.add(String.format("button \"%s\" %d %d %s", button.getMessage().getString(), button.getX(), button.method_46427(), button.field_22763 ? "active" : "inactive"));
    }
}
