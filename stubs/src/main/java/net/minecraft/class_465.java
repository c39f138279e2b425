// Stand-in for Minecraft's HandledScreen: background, slots and items, the focused slot under the mouse, clicks sent to the server.
package net.minecraft;

import java.util.List;

import org.lwjgl.glfw.GLFW;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_25268 = 8;
    protected int field_25270;
    protected class_1735 field_2787;
    protected int field_2776;
    protected int field_2800;
    protected final T handler;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.handler = handler;
        this.field_25270 = field_2779 - 94;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    public T method_17577() {
        return handler;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        field_2787 = slotAt(mouseX, mouseY);
        for (class_1735 slot : handler.field_7761) {
            if (!slot.method_7682() || !slot.method_7681()) continue;
            context.method_51427(slot.method_7677(), field_2776 + slot.field_7873, field_2800 + slot.field_7872);
            context.method_51431(field_22787.field_1772, slot.method_7677(), field_2776 + slot.field_7873, field_2800 + slot.field_7872);
        }
        if (!handler.method_34255().method_7960()) context.method_51427(handler.method_34255(), mouseX - 8, mouseY - 8);
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        method_2389(context, delta, mouseX, mouseY);
    }

    private class_1735 slotAt(double mouseX, double mouseY) {
        double rx = mouseX - field_2776;
        double ry = mouseY - field_2800;
        for (class_1735 slot : handler.field_7761) {
            if (slot.method_7682() && rx >= slot.field_7873 - 1 && rx < slot.field_7873 + 17 && ry >= slot.field_7872 - 1 && ry < slot.field_7872 + 17) return slot;
        }
        return null;
    }

    protected void method_2380(class_332 context, int x, int y) {
        if (field_2787 != null && field_2787.method_7681() && handler.method_34255().method_7960()) {
            context.drawTooltip(method_25408(field_22787, field_2787.method_7677()), x, y);
        }
    }

    /**
     * Gives one line, the custom name or else the item's toString, where the game builds the whole
     * tooltip with lore and other lines.
     */
    public static List<class_2561> method_25408(class_310 client, class_1799 stack) {
        class_2561 name = stack.method_58694(class_9334.field_49631);
        return List.of(name != null ? name : class_2561.method_43470(stack.method_7909().toString()));
    }

    public void method_37432() { }

    @Override
    public final void tick() {
        // Calls the subclass tick every time; the game's screen first checks that the player is
        // alive and not removed, and otherwise closes.
        method_37432();
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (super.method_25402(click, doubled)) return true;
        class_1735 slot = slotAt(click.comp_4798(), click.comp_4799());
        // Only a left click on a slot is sent; the game also handles other buttons, drags, and
        // throws for clicks outside the window.
        if (slot == null || click.method_74245() != 0) return false;
        field_22787.server.clickSlot(handler.field_7763, slot.field_7874, (click.modifiers() & GLFW.GLFW_MOD_SHIFT) != 0);
        return true;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        if (super.method_25404(input)) return true;
        if (input.method_74228() != field_22787.field_1690.field_1822.method_1429().method_1444()) return false;
        method_25419();
        return true;
    }

    @Override
    public void method_25419() {
        field_22787.field_1724.method_7346();
    }
}
