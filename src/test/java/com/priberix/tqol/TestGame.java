package com.priberix.tqol;

import com.priberix.tqol.client.config.TQOLClientConfig;
import com.priberix.tqol.config.TQOLPlayerConfig;

import java.awt.Robot;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_465;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

/** The stand-in game started once for all tests, from the mod's own fabric.mod.json, with helpers for a player's input. */
final class TestGame {
    static class_310 client;
    static MinecraftServer server;
    private static Robot robot;

    static void start() throws IOException {
        if (client != null) return;
        Path saves = Path.of("saves");
        if (Files.exists(saves)) try (Stream<Path> files = Files.walk(saves)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        client = Main.start(new String[0]);
        server = Main.server();
    }

    /** A fresh player (a respawn empties the inventory) with every setting ON and no screen open. */
    static void reset() {
        if (client.field_1755 instanceof class_465<?>) client.field_1724.method_7346();
        client.method_1507(null);
        Main.command("respawn");
        TQOLClientConfig.applyFrom(TQOLPlayerConfig.defaults());
        ticks(2);
    }

    static void ticks(int n) {
        for (int i = 0; i < n; i++) Main.tick();
    }

    static String run(String command) {
        String answer = Main.command(command);
        ticks(2);
        return answer;
    }

    static class_3222 player() {
        return server.player();
    }

    static class_1661 serverInventory() {
        return player().method_31548();
    }

    static class_1703 serverHandler() {
        return player().field_7512;
    }

    static class_1799 stack(class_1703 handler, int slot) {
        return handler.field_7761.get(slot).method_7677();
    }

    static String frame() {
        return String.join("\n", client.lastFrame);
    }

    static void key(int key, int mods) {
        client.onKey(key, GLFW.GLFW_PRESS, mods);
        client.onKey(key, GLFW.GLFW_RELEASE, mods);
        ticks(2);
    }

    static void click(double x, double y, int button, int mods) {
        client.mouse.onCursorPos(x, y);
        client.mouse.onMouseButton(button, GLFW.GLFW_PRESS, mods);
        client.mouse.onMouseButton(button, GLFW.GLFW_RELEASE, mods);
        ticks(2);
    }

    /** A real key or button held down at the X display, for the mod's GLFW polling (Ctrl, middle button). */
    static Robot robot() throws Exception {
        if (robot == null) {
            robot = new Robot();
            robot.setAutoWaitForIdle(true);
        }
        robot.mouseMove(240, 135);
        return robot;
    }

    /** Ticks until GLFW has seen the X events. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(40);
            ticks(1);
        }
    }
}
