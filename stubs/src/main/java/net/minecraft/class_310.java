// Stand-in for Minecraft's MinecraftClient: its player, screen, task queue, key handling, ticks and frames.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

public class class_310 {
    public static final int WIDTH = 480;
    public static final int HEIGHT = 270;
    private static class_310 instance;
    public final class_315 field_1690 = new class_315();
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public final MinecraftServer server;
    public final class_312 mouse;
    private final class_1041 window;
    private final class_9919 inactivityFpsLimiter = new class_9919();
    private final Deque<Runnable> tasks = new ArrayDeque<>();
    public List<String> lastFrame = List.of();

    public class_310(long windowHandle, MinecraftServer server) {
        instance = this;
        this.window = new class_1041(windowHandle);
        this.server = server;
        this.mouse = new class_312(this);
        GLFW.glfwSetKeyCallback(windowHandle, (w, key, scancode, action, mods) -> onKey(key, action, mods));
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, WIDTH, HEIGHT);
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_9919 method_61964() {
        return inactivityFpsLimiter;
    }

    public Object method_18506() {
        return null;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Runs the queued tasks, those they add included, then END_CLIENT_TICK, then the open screen's tick. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        if (field_1755 != null) field_1755.tick();
    }

    public void render() {
        class_332 context = new class_332();
        if (field_1755 != null) field_1755.method_25394(context, (int) mouse.x, (int) mouse.y, 0);
        lastFrame = context.lines;
    }

    /** A key event from the window: to the open screen, else to the key bindings, E and ESC. */
    public void onKey(int key, int action, int mods) {
        if (action == GLFW.GLFW_RELEASE) class_304.onKey(key, false);
        if (action != GLFW.GLFW_PRESS) return;
        if (field_1755 != null) {
            field_1755.method_25404(new class_11908(key, 0, mods));
            return;
        }
        class_304.onKey(key, true);
        if (field_1724 == null) return;
        if (key == field_1690.field_1822.method_1429().method_1444()) method_1507(new class_490(field_1724));
        else if (key == GLFW.GLFW_KEY_ESCAPE) method_1507(new class_433());
    }

    /** From the server: it opened a screen; build this side's handler and screen for it. */
    public void openHandledScreen(class_3917<?> type, int syncId, class_2561 title) {
        class_1703 handler = type.create(syncId, field_1724.method_31548());
        field_1724.field_7512 = handler;
        method_1507(class_3929.create(type, handler, field_1724.method_31548(), title));
    }

    /** From the server: it closed the screen. */
    public void closeHandledScreen() {
        field_1724.field_7512 = field_1724.field_7498;
        method_1507(null);
    }

    public void onJoin(UUID uuid) {
        field_1724 = new class_746(uuid);
        method_1507(null);
    }

    public void onLeave() {
        field_1724 = null;
        method_1507(null);
    }
}
