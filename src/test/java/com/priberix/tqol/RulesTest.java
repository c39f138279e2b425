/*
 * Tests the finer rules behind each feature on the same shared game as JobsTest, reusing its
 * syncId and slots helpers. The rules covered are sort order, what blocks a sort, and which items
 * mass and sweep transfer take or leave. They also cover the server's sync-id and toggle checks,
 * the preview's movement and delay thresholds, the settings screen's draft handling, scroll
 * routing and the packet codecs. settings builds a config from defaults with one edit and waits
 * two ticks for the server to receive it; middlePress sends a real middle click.
 */
package com.priberix.tqol;

import static com.priberix.tqol.JobsTest.slots;
import static com.priberix.tqol.JobsTest.syncId;
import static org.junit.jupiter.api.Assertions.*;

import com.priberix.tqol.client.config.ConfigScreenProvider;
import com.priberix.tqol.client.config.TQOLClientConfig;
import com.priberix.tqol.client.network.MoveMatchingItemsClient;
import com.priberix.tqol.client.network.MoveSweepItemsClient;
import com.priberix.tqol.client.network.SortInventoryClient;
import com.priberix.tqol.client.shulker.ShulkerPreviewController;
import com.priberix.tqol.client.shulker.ShulkerScreen;
import com.priberix.tqol.config.TQOLPlayerConfig;
import com.priberix.tqol.network.packets.CloseShulkerIntentC2SPacket;
import com.priberix.tqol.network.packets.MoveMatchingItemsC2SPacket;
import com.priberix.tqol.network.packets.MoveSweepItemsC2SPacket;
import com.priberix.tqol.network.packets.OpenShulkerC2SPacket;
import com.priberix.tqol.network.packets.SortInventoryC2SPacket;
import com.priberix.tqol.network.packets.SyncPlayerConfigS2CPacket;
import com.priberix.tqol.network.packets.UpdatePlayerConfigC2SPacket;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1703;
import net.minecraft.class_437;
import net.minecraft.class_490;
import net.minecraft.class_8710;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The rules, branches and error paths the jobs rest on. */
class RulesTest {
    @BeforeAll
    static void start() throws Exception {
        TestGame.start();
    }

    @BeforeEach
    void reset() {
        TestGame.reset();
    }

    static void settings(Consumer<TQOLPlayerConfig> edit) {
        // Starts from defaults on each call, which undoes earlier edits, so settings(c -> { })
        // turns every toggle back on.
        TQOLPlayerConfig config = TQOLPlayerConfig.defaults();
        edit.accept(config);
        TQOLClientConfig.applyFrom(config);
        TestGame.ticks(2);
    }

    static void middlePress(Robot robot, int x, int y) throws Exception {
        robot.mouseMove(x, y);
        TestGame.settle();
        robot.mousePress(InputEvent.BUTTON2_DOWN_MASK);
        TestGame.settle();
        robot.mouseRelease(InputEvent.BUTTON2_DOWN_MASK);
        TestGame.settle();
    }

    @Test
    void sortPutsDataStacksAfterPlainOnesAndLargerCountsFirst() {
        TestGame.run("chest 6 0 minecraft:stone 3 1 minecraft:stone 5 2 minecraft:stone 4 3 minecraft:apple 64 4 minecraft:apple 64 50 minecraft:apple 1");
        // Gives the stone in chest slot 1 a custom name, so it carries data.
        TestGame.serverHandler().field_7761.get(1).method_7677().method_57379(net.minecraft.class_9334.field_49631, net.minecraft.class_2561.method_43470("named"));
        // 53 is the last slot of a 6-row chest (0–53), so the chest part is sorted.
        SortInventoryClient.send(syncId(), 53);
        TestGame.ticks(2);
        // Apples 64, 64 and 1 go first in count order. The plain stone 3 + 4 merges to 7, ahead of
        // the named 5.
        assertEquals("minecraft:apple x64, minecraft:apple x64, minecraft:apple x1, minecraft:stone x7, minecraft:stone x5 \"named\", empty",
                slots(TestGame.serverHandler(), 0, 6));
    }

    @Test
    void noSortWithACursorStackNorInTheShulkerScreen() throws Exception {
        TestGame.run("give 9 minecraft:shulker_box");
        TestGame.run("put 9 0 minecraft:stone 1");
        TestGame.run("put 9 1 minecraft:apple 1");
        TestGame.run("chest 3 0 minecraft:stone 1 1 minecraft:apple 1 2 minecraft:dirt 1");
        // Picks up the dirt at chest slot 2 (168 + 36, 77), so the cursor holds a stack while the
        // middle click is made.
        TestGame.click(204, 77, 0, 0);
        middlePress(TestGame.robot(), 168, 77);
        assertEquals("minecraft:stone x1, minecraft:apple x1, empty", slots(TestGame.serverHandler(), 0, 3));

        // Puts the dirt back, then opens the box from inventory slot 9.
        TestGame.click(204, 77, 0, 0);
        TestGame.click(168, 144, 1, 0);
        assertInstanceOf(ShulkerScreen.class, TestGame.client.field_1755);
        middlePress(TestGame.robot(), 168, 78);
        // The handler is now the box's, and a middle click there keeps its stone and apple order.
        assertEquals("minecraft:stone x1, minecraft:apple x1", slots(TestGame.serverHandler(), 0, 2));
    }

    @Test
    void massTransferMatchesKindsAndKeepsNamedAndPreciousItems() {
        TestGame.run("give 9 minecraft:iron_helmet");
        TestGame.run("give 10 minecraft:golden_helmet");
        TestGame.run("give 11 minecraft:iron_boots");
        TestGame.run("give 12 minecraft:netherite_helmet");
        TestGame.run("give 13 minecraft:leather_helmet");
        TestGame.run("name 13 lucky");
        TestGame.run("give 14 minecraft:stone 5");
        TestGame.run("give 15 minecraft:stone 7");
        TestGame.run("name 15 mine");
        TestGame.run("chest 3");
        // 27 is the iron helmet, 32 the plain stone and 33 the named stone.
        MoveMatchingItemsClient.send(syncId(), 27);
        MoveMatchingItemsClient.send(syncId(), 32);
        MoveMatchingItemsClient.send(syncId(), 33);
        TestGame.ticks(2);
        // The iron and golden helmets move. The boots, the netherite helmet and the named leather
        // helmet stay. Plain stone moves, but clicking the named stone leaves it.
        assertEquals("minecraft:iron_helmet x1, minecraft:golden_helmet x1, minecraft:stone x5, empty", slots(TestGame.serverHandler(), 0, 4));
        assertEquals("empty, empty, minecraft:iron_boots x1, minecraft:netherite_helmet x1, minecraft:leather_helmet x1 \"lucky\", empty, "
                + "minecraft:stone x7 \"mine\"", slots(TestGame.serverHandler(), 27, 34));

        TestGame.key(GLFW.GLFW_KEY_ESCAPE, 0);
        TestGame.key(GLFW.GLFW_KEY_E, 0);
        // In the player's own screen, a transfer request for main slot 11 changes nothing.
        MoveMatchingItemsClient.send(syncId(), 11);
        TestGame.ticks(2);
        assertEquals("minecraft:iron_boots x1", TestGame.serverInventory().method_5438(11).toString(), "not in the player's own screen");
    }

    @Test
    void sweepLeavesTheHotbarAndOtherGroups() {
        TestGame.run("give 0 minecraft:iron_sword");
        TestGame.run("give 9 minecraft:stone_sword");
        TestGame.run("give 10 minecraft:bow");
        TestGame.run("give 11 minecraft:iron_boots");
        TestGame.run("give 12 minecraft:iron_axe");
        TestGame.run("give 13 minecraft:bowl");
        TestGame.run("chest 3");
        // 28 is the bow and 30 the iron axe. The bow takes the stone sword along, while the boots,
        // the bowl and the hotbar's iron sword stay.
        MoveSweepItemsClient.send(syncId(), 28);
        MoveSweepItemsClient.send(syncId(), 30);
        TestGame.ticks(2);
        assertEquals("minecraft:stone_sword x1, minecraft:bow x1, minecraft:iron_axe x1, empty", slots(TestGame.serverHandler(), 0, 4));
        assertEquals("minecraft:iron_boots x1, minecraft:bowl x1", slots(TestGame.serverHandler(), 29, 30) + ", " + TestGame.stack(TestGame.serverHandler(), 31));
        assertEquals("minecraft:iron_sword x1", TestGame.stack(TestGame.serverHandler(), 54).toString());
    }

    @Test
    void serverObeysTheSyncIdAndEachToggle() {
        TestGame.run("chest 3 0 minecraft:stone 1 1 minecraft:apple 1 2 minecraft:iron_sword 4 minecraft:stone 1");
        // An id one above the open screen's must be ignored for all three actions.
        SortInventoryClient.send(syncId() + 1, 0);
        MoveMatchingItemsClient.send(syncId() + 1, 0);
        MoveSweepItemsClient.send(syncId() + 1, 2);
        TestGame.ticks(2);
        String before = "minecraft:stone x1, minecraft:apple x1, minecraft:iron_sword x1, empty, minecraft:stone x1";
        assertEquals(before, slots(TestGame.serverHandler(), 0, 5));

        // With all three toggles off, the same requests with the right id change nothing.
        settings(c -> { c.middleClickSort = false; c.massTransfer = false; c.sweepTransfer = false; });
        SortInventoryClient.send(syncId(), 0);
        MoveMatchingItemsClient.send(syncId(), 0);
        MoveSweepItemsClient.send(syncId(), 2);
        TestGame.ticks(2);
        assertEquals(before, slots(TestGame.serverHandler(), 0, 5));

        // Only mass transfer is off, so sweep still moves the sword at 2.
        settings(c -> c.massTransfer = false);
        MoveSweepItemsClient.send(syncId(), 2);
        TestGame.ticks(2);
        assertEquals("empty", TestGame.stack(TestGame.serverHandler(), 2).toString(), "sweep follows its own toggle");
    }

    @Test
    void previewNeedsTwoPixelsAndTwoHundredMillisAndItsToggle() throws Exception {
        TestGame.run("give 9 minecraft:shulker_box");
        TestGame.run("put 9 0 minecraft:shulker_box");
        TestGame.key(GLFW.GLFW_KEY_E, 0);
        ShulkerPreviewController.reset();
        TestGame.client.mouse.onCursorPos(168, 144);
        TestGame.ticks(1);
        // A 1 px move to (169, 145) does not start the preview even after 250 ms.
        TestGame.client.mouse.onCursorPos(169, 145);
        Thread.sleep(250);
        TestGame.ticks(2);
        assertFalse(TestGame.frame().contains("SHULKER SCAN"), "moved under 2 px");
        // A 2 px move starts the wait, but two ticks are still under 200 ms.
        TestGame.client.mouse.onCursorPos(170, 144);
        TestGame.ticks(2);
        assertFalse(TestGame.frame().contains("SHULKER SCAN"), "under 200 ms");
        Thread.sleep(250);
        TestGame.ticks(1);
        assertTrue(TestGame.frame().contains("SHULKER SCAN"));

        // Preview off brings back the normal tooltip for the hovered box.
        settings(c -> c.shulkerPreview = false);
        TestGame.ticks(1);
        assertFalse(TestGame.frame().contains("SHULKER SCAN"));
        assertTrue(TestGame.frame().contains("tooltip \"minecraft:shulker_box\""));

        // Restores defaults, then opens the outer box and hovers the inner box in its slot 0.
        settings(c -> { });
        TestGame.click(168, 144, 1, 0);
        TestGame.client.mouse.onCursorPos(170, 80);
        TestGame.ticks(1);
        Thread.sleep(250);
        TestGame.ticks(1);
        assertFalse(TestGame.frame().contains("SHULKER SCAN"), "the box's own slots show no preview");
        assertTrue(TestGame.frame().contains("tooltip \"minecraft:shulker_box\""));
    }

    @Test
    void settingsScreenSaveStateCancelAndReset() {
        settings(c -> c.zoom = false);
        class_437 parent = new class_490(TestGame.client.field_1724);
        TestGame.client.method_1507(ConfigScreenProvider.create(parent));
        TestGame.click(240, 60, 0, 0);
        // The second click flips the first toggle back, so the draft matches the config again.
        TestGame.click(240, 60, 0, 0);
        assertTrue(TestGame.frame().contains("button \"Save\" 276 242 inactive"), "flipped back");
        TestGame.click(240, 60, 0, 0);
        // A third flip followed by Cancel returns to the parent without applying anything.
        TestGame.click(240, 250, 0, 0);
        assertSame(parent, TestGame.client.field_1755);
        assertTrue(TQOLClientConfig.get().shulkerPreview, "Cancel applies nothing");

        TestGame.client.method_1507(ConfigScreenProvider.create(null));
        TestGame.ticks(1);
        assertTrue(TestGame.frame().contains("button \"Zoom: OFF\""));
        // Reset at (170, 250) returns the draft to defaults, so Zoom reads ON and Save becomes
        // active.
        TestGame.click(170, 250, 0, 0);
        assertTrue(TestGame.frame().contains("button \"Zoom: ON\""));
        assertTrue(TestGame.frame().contains("button \"Save\" 276 242 active"));
        assertFalse(TQOLClientConfig.get().zoom, "Reset changes only the draft");
    }

    @Test
    void togglesStopRightClickOpenAndZoom() {
        settings(c -> { c.shulkerRightClickOpen = false; c.zoom = false; });
        TestGame.run("give 9 minecraft:shulker_box");
        TestGame.key(GLFW.GLFW_KEY_E, 0);
        TestGame.click(168, 144, 1, 0);
        // With right-click open off, the inventory screen stays open.
        assertInstanceOf(class_490.class, TestGame.client.field_1755);
        TestGame.key(GLFW.GLFW_KEY_ESCAPE, 0);
        TestGame.client.onKey(GLFW.GLFW_KEY_Z, GLFW.GLFW_PRESS, 0);
        TestGame.ticks(5);
        TestGame.client.onKey(GLFW.GLFW_KEY_Z, GLFW.GLFW_RELEASE, 0);
        // With zoom off, the field of view stays at 70.
        assertEquals(70, TestGame.client.field_1690.method_41808().method_41753());
    }

    @Test
    void scrollFallsThroughWithAScreenAndTakesHorizontalSteps() {
        long window = TestGame.client.method_22683().method_4490();
        // A horizontal step of 1 also moves the hotbar, from 0 to 1.
        TestGame.client.mouse.onScroll(window, 1, 0);
        assertEquals(1, TestGame.client.field_1724.method_31548().method_67532());
        // Scroll events from another window handle are ignored.
        TestGame.client.mouse.onScroll(window + 1, 0, -1);
        assertEquals(1, TestGame.client.field_1724.method_31548().method_67532(), "another window");
        TestGame.key(GLFW.GLFW_KEY_E, 0);
        // With a screen open the event goes to the game's own handling, so the slot stays at 1.
        TestGame.client.mouse.onScroll(window, 0, -1);
        assertEquals(1, TestGame.client.field_1724.method_31548().method_67532(), "the game's own handling with a screen open");
    }

    @Test
    void packetsCrossThroughTheirCodecsAndUnregisteredOnesAreRefused() {
        PayloadTypeRegistry<?> c2s = PayloadTypeRegistry.playC2S();
        for (class_8710 packet : List.<class_8710>of(new OpenShulkerC2SPacket(3, 17), new CloseShulkerIntentC2SPacket(true),
                new SortInventoryC2SPacket(4, 9), new MoveMatchingItemsC2SPacket(5, 40), new MoveSweepItemsC2SPacket(6, 2))) {
            // Each client-to-server packet must pass through its registered codec and come back
            // equal.
            assertEquals(packet, c2s.transfer(packet));
        }
        TQOLPlayerConfig config = TQOLPlayerConfig.defaults();
        config.zoom = false;
        // Config packets carry NBT and are compared by their string form.
        assertEquals(config.toNbt().toString(), c2s.transfer(new UpdatePlayerConfigC2SPacket(config.toNbt())).data().toString());
        assertEquals(config.toNbt().toString(), PayloadTypeRegistry.playS2C().transfer(new SyncPlayerConfigS2CPacket(config.toNbt())).data().toString());
        assertThrows(IllegalArgumentException.class, () -> ClientPlayNetworking.send(new SyncPlayerConfigS2CPacket(config.toNbt())));
        // Sending a packet in a direction it is not registered for throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> ServerPlayNetworking.send(TestGame.player(), new SortInventoryC2SPacket(1, 1)));
    }
}
