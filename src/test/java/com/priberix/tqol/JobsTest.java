package com.priberix.tqol;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class JobsTest {
    @BeforeAll
    static void start() throws Exception {
        TestGame.start();
    }

    @BeforeEach
    void reset() {
        TestGame.reset();
    }

    @Test
    void ctrlOOpensTheSettingsScreen() throws Exception {
        TestGame.key(GLFW.GLFW_KEY_O, 0);
        assertNull(TestGame.client.field_1755, "O alone opens nothing");

        java.awt.Robot robot = TestGame.robot();
        robot.keyPress(KeyEvent.VK_CONTROL);
        try {
            TestGame.settle();
            TestGame.key(GLFW.GLFW_KEY_O, GLFW.GLFW_MOD_CONTROL);
        } finally {
            robot.keyRelease(KeyEvent.VK_CONTROL);
            TestGame.settle();
        }
        class_437 screen = TestGame.client.field_1755;
        assertNotNull(screen);
        String frame = TestGame.frame();
        assertTrue(frame.contains("text \"Orlen's QOL Settings\""), frame);
        assertTrue(frame.contains("texture tqol:icon.png"), frame);
        for (String toggle : new String[]{"Shulker Preview", "Right Click Open", "Middle Click Sort", "Mass Transfer", "Sweep Transfer", "Zoom"}) {
            assertTrue(frame.contains("button \"" + toggle + ": ON\""), toggle);
        }
        assertTrue(frame.contains("button \"Save\" 276 242 inactive"), frame);
        assertTrue(frame.contains("button \"Cancel\" 210 242 active"), frame);
        assertTrue(frame.contains("button \"Reset\" 144 242 active"), frame);
    }
}
