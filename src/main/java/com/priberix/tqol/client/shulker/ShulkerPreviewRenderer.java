/*
 * Draws the shulker preview panel beside the cursor: a framed 178 × 78 box with a header line and
 * a 9 × 3 slot grid filled from the stack's container component. All geometry is offset from x and
 * y, and layers are drawn back to front, each later fill covering part of the one before.
 */
package com.priberix.tqol.client.shulker;

import java.util.List;
import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

@Environment(EnvType.CLIENT)
public class ShulkerPreviewRenderer {

    public static void render(
            class_332 context,
            class_1799 stack,
            int mouseX,
            int mouseY,
            Function<class_1799, List<?>> tooltipProvider
    ) {

        int x = mouseX + 14;
        int y = mouseY + 14;

        int width = 178;
        int height = 78;

        int OUTER_VOID = 0xF008090C;
        int FRAME_STEEL = 0xFF3A4048;
        int FRAME_DIM = 0xFF1C2128;
        int CYAN_THREAD = 0xCC00A0A0;
        int PANEL_CORE = 0xF014161B;
        int SLOT_TOP = 0xAA2A3038;
        int SLOT_CORE = 0xDD171A20;
        int SLOT_SHADOW = 0xAA0B0D11;
        int TEXT_SOFT = 0xFFB8C2CC;
        int TEXT_DIM = 0xFF6D7780;

        context.method_25294(x, y, x + width, y + height, OUTER_VOID);

        // Top and left edges use FRAME_STEEL and bottom and right edges FRAME_DIM, each one pixel
        // thick along the outer border.
        context.method_25294(x, y, x + width, y + 1, FRAME_STEEL);
        context.method_25294(x, y + height - 1, x + width, y + height, FRAME_DIM);
        context.method_25294(x, y, x + 1, y + height, FRAME_STEEL);
        context.method_25294(x + width - 1, y, x + width, y + height, FRAME_DIM);

        // The core is inset 2 pixels on every side, leaving the 1-pixel frame plus a 1-pixel strip
        // of OUTER_VOID between frame and core.
        context.method_25294(
                x + 2,
                y + 2,
                x + width - 2,
                y + height - 2,
                PANEL_CORE
        );

        context.method_25294(
                x + 8,
                y + 14,
                x + width - 10,
                y + 15,
                CYAN_THREAD
        );

        context.method_51433(
                class_310.method_1551().field_1772,
                "SHULKER SCAN",
                x + 8,
                y + 3,
                TEXT_SOFT,
                false
        );

        {
            String status = "LIVE";

            // Right-aligns the status so its text ends 9 pixels in from the panel's right edge,
            // whatever the font width of the string.
            int tx = x + width - 9
                    - class_310.method_1551().field_1772.method_1727(status);

            context.method_51433(
                    class_310.method_1551().field_1772,
                    status,
                    tx,
                    y + 3,
                    CYAN_THREAD,
                    false
            );
        }

        class_9288 container = stack.method_58694(class_9334.field_49622);

        // Without the container component the method stops after the frame and header, so the
        // panel shows no grid at all.
        if (container == null) return;

        List<class_1799> items =
                container.method_57489().toList();

        int gridX = x + 8;
        int gridY = y + 18;

        context.method_25294(
                x + 6,
                y + 20,
                x + width - 6,
                y + height - 6,
                0x66101014
        );

        // Always draws 27 cells in 9 columns by 3 rows at an 18-pixel pitch with 16-pixel cells;
        // for example, i=13 gives col 4, row 1, so that cell starts at gridX+72, gridY+18.
        for (int i = 0; i < 27; i++) {

            int col = i % 9;
            int row = i / 9;

            // The last column ends at gridX+160, which is x+168, lining up with the right end of
            // the CYAN_THREAD line at x+width-10.
            int sx = gridX + col * 18;
            int sy = gridY + row * 18;

            context.method_25294(
                    sx,
                    sy,
                    sx + 16,
                    sy + 16,
                    SLOT_TOP
            );

            context.method_25294(
                    sx + 1,
                    sy + 1,
                    sx + 15,
                    sy + 15,
                    SLOT_CORE
            );

            context.method_25294(
                    sx + 1,
                    sy + 14,
                    sx + 15,
                    sy + 15,
                    SLOT_SHADOW
            );

            // Cells past the end of items stay blank, as do cells holding an empty stack; entries
            // beyond index 26 are never drawn.
            if (i < items.size()) {

                class_1799 slotStack = items.get(i);

                if (!slotStack.method_7960()) {

                    context.method_51427(slotStack, sx, sy);
                    context.method_51431(
                            class_310.method_1551().field_1772,
                            slotStack,
                            sx,
                            sy
                    );
                }
            }
        }
    }
}
