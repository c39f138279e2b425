/*
 * End-to-end tests that start one shared game through TestGame and reset it before each test. They
 * drive the mod with key events, clicks at fixed screen positions, a java.awt Robot, commands run
 * through TestGame.run and packets from the client senders. Results are checked from rendered
 * frames read as text, from the open screen and from slot contents printed as item and count.
 * settle or ticks calls between an input and its check give the game time to process it. syncId
 * and slots are also used by RulesTest.
 */
package com.priberix.tqol;

import static org.junit.jupiter.api.Assertions.*;

import com.priberix.tqol.access.PlayerTqolAccess;
import com.priberix.tqol.client.config.TQOLClientConfig;
import com.priberix.tqol.client.network.MoveMatchingItemsClient;
import com.priberix.tqol.client.network.MoveSweepItemsClient;
import com.priberix.tqol.client.network.SortInventoryClient;
import com.priberix.tqol.client.shulker.ShulkerPreviewController;
import com.priberix.tqol.client.shulker.ShulkerScreen;
import com.priberix.tqol.config.TQOLPlayerConfig;
import com.priberix.tqol.data.TQOLData;
import com.priberix.tqol.inventory.InventorySortService;
import com.priberix.tqol.mixin.client.HandledScreenAccessor;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3222;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_476;
import net.minecraft.class_490;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** One test a job of the mod, through the game as it loads and drives the mod. */
class JobsTest {
    @BeforeAll
    static void start() throws Exception {
        TestGame.start();
    }

    @BeforeEach
    void reset() {
        TestGame.reset();
    }

    static int syncId() {
        // Sync id of the client player's open handler; packets carrying it target that screen, and
        // RulesTest adds 1 to get an id that no open screen has.
        return TestGame.client.field_1724.field_7512.field_7763;
    }

    static String slots(class_1703 handler, int from, int to) {
        List<String> out = new ArrayList<>();
        // from is inclusive and to exclusive, so slots(h, 0, 3) joins three entries with ", ", and
        // an empty slot prints as "empty".
        for (int i = from; i < to; i++) out.add(TestGame.stack(handler, i).toString());
        return String.join(", ", out);
    }

    static void hold(Robot robot, int key, Runnable action) throws Exception {
        // Holds the key as a real OS key press, so the modifier is down while action runs; settle
        // lets the game see the press first.
        robot.keyPress(key);
        try {
            TestGame.settle();
            action.run();
        } finally {
            // Released in finally, so a failed assertion inside action does not leave the key held
            // for later tests.
            robot.keyRelease(key);
            TestGame.settle();
        }
    }

    @Test
    void loadRegistersEntrypointsMixinsKeysAndScreenHandler() {
        // The screen handler type must be registered under tqol:shulker.
        assertNotNull(class_7923.field_41187.get(class_2960.method_60655("tqol", "shulker")));
        // These checks pass only if the mixins were applied: the server player class implements
        // the access interface and the handled screen class implements the accessor.
        assertTrue(PlayerTqolAccess.class.isAssignableFrom(class_3222.class));
        assertTrue(HandledScreenAccessor.class.isAssignableFrom(class_465.class));
        // Each key mapping as "translation key=default key code"; the list must hold exactly the
        // mod's two keys, in this order.
        List<String> keys = class_304.ALL.stream().map(k -> k.getTranslationKey() + "=" + k.method_1429().method_1444()).toList();
        assertEquals(List.of("Orlen's QOL zoom=" + GLFW.GLFW_KEY_Z, "Orlen's QOL config (Ctrl+O)=" + GLFW.GLFW_KEY_O), keys);
    }

    @Test
    void ctrlOOpensTheSettingsScreen() throws Exception {
        // O without the Ctrl modifier must open nothing.
        TestGame.key(GLFW.GLFW_KEY_O, 0);
        assertNull(TestGame.client.field_1755, "O alone opens nothing");

        // Ctrl is held as a real key and also passed as the GLFW modifier flag on the O event.
        hold(TestGame.robot(), KeyEvent.VK_CONTROL, () -> TestGame.key(GLFW.GLFW_KEY_O, GLFW.GLFW_MOD_CONTROL));
        assertNotNull(TestGame.client.field_1755);
        String frame = TestGame.frame();
        assertTrue(frame.contains("text \"Orlen's QOL Settings\""), frame);
        assertTrue(frame.contains("texture tqol:icon.png"), frame);
        // After reset every toggle starts ON.
        for (String toggle : new String[]{"Shulker Preview", "Right Click Open", "Middle Click Sort", "Mass Transfer", "Sweep Transfer", "Zoom"}) {
            assertTrue(frame.contains("button \"" + toggle + ": ON\""), toggle);
        }
        // Save is inactive until something is edited; the two numbers are the button's x and y.
        assertTrue(frame.contains("button \"Save\" 276 242 inactive"), frame);
        assertTrue(frame.contains("button \"Cancel\" 210 242 active"), frame);
        assertTrue(frame.contains("button \"Reset\" 144 242 active"), frame);
    }

    @Test
    void savedEditReachesTheClientAndTheServer() {
        // Opened with a null parent, so closing it leaves no screen.
        TestGame.client.method_1507(com.priberix.tqol.client.config.ConfigScreenProvider.create(null));
        // (240, 130) hits the Mass Transfer toggle; the last two arguments are mouse button 0 and
        // no modifiers.
        TestGame.click(240, 130, 0, 0);
        assertTrue(TestGame.frame().contains("button \"Mass Transfer: OFF\""));
        assertTrue(TestGame.frame().contains("button \"Save\" 276 242 active"));
        // (300, 250) is Save, which applies the draft and closes the screen.
        TestGame.click(300, 250, 0, 0);

        assertNull(TestGame.client.field_1755);
        assertFalse(TQOLClientConfig.get().massTransfer);
        // The config compound in the player's save data holds the edit, which shows it reached the
        // server.
        assertEquals("{\"shulkerPreview\":true,\"shulkerRightClickOpen\":true,\"middleClickSort\":true,\"massTransfer\":false,"
                + "\"sweepTransfer\":true,\"zoom\":true}", TQOLData.get(TestGame.player()).method_10562("config").orElseThrow().toString());
    }

    @Test
    void pauseMenuButtonOrModMenuOpensSettings() {
        // Escape during play opens the pause menu.
        TestGame.key(GLFW.GLFW_KEY_ESCAPE, 0);
        class_437 pause = TestGame.client.field_1755;
        assertInstanceOf(class_433.class, pause);
        String frame = TestGame.frame();
        // Without Mod Menu, the pause menu carries the mod's own button above Open to LAN.
        assertTrue(frame.contains("button \"Priberix's QOL Settings\" 138 148 active"), frame);
        assertTrue(frame.contains("button \"Open to LAN\" 244 147"), frame);
        assertTrue(frame.contains("button \"Save and Quit to Title\" 138 195"), frame);

        TestGame.click(240, 155, 0, 0);
        assertTrue(TestGame.frame().contains("text \"Orlen's QOL Settings\""));
        TestGame.key(GLFW.GLFW_KEY_ESCAPE, 0);
        // Escape from the settings returns to the same pause screen object.
        assertSame(pause, TestGame.client.field_1755);

        // Marks Mod Menu as present; the flag is cleared in finally because it outlives this test.
        FabricLoaderImpl.INSTANCE.modMenu = true;
        try {
            TestGame.client.method_1507(null);
            TestGame.key(GLFW.GLFW_KEY_ESCAPE, 0);
            // With Mod Menu present, the pause menu button is left out.
            assertFalse(TestGame.frame().contains("Priberix's QOL Settings"));
            List<ModMenuApi> entries = new ArrayList<>();
            // Collects the "modmenu" entrypoints and builds the settings screen from the first
            // one.
            FabricLoaderImpl.INSTANCE.invokeEntrypoints("modmenu", ModMenuApi.class, entries::add);
            class_437 parent = TestGame.client.field_1755;
            TestGame.client.method_1507(entries.get(0).getModConfigScreenFactory().create(parent));
            TestGame.ticks(1);
            assertTrue(TestGame.frame().contains("text \"Orlen's QOL Settings\""));
            // (240, 250) is Cancel, which returns to the parent it was given.
            TestGame.click(240, 250, 0, 0);
            assertSame(parent, TestGame.client.field_1755);
        } finally {
            FabricLoaderImpl.INSTANCE.modMenu = false;
        }
    }

    @Test
    void settingsSurviveRejoinAndRespawn() {
        TQOLPlayerConfig edit = TQOLPlayerConfig.defaults();
        edit.sweepTransfer = false;
        // Only sweepTransfer is off; two ticks let the server store the change.
        TQOLClientConfig.applyFrom(edit);
        TestGame.ticks(2);

        TestGame.run("leave");
        // The client is given a null config before rejoining, so the value after join has to come
        // from the server.
        TQOLClientConfig.loadFromServer(null);
        TestGame.run("join");
        assertFalse(TQOLClientConfig.get().sweepTransfer, "sent on join from the save file");

        TestGame.run("respawn");
        // After respawn the server data still holds false; true is only the fallback for a missing
        // key.
        assertFalse(TQOLData.get(TestGame.player()).method_10562("config").orElseThrow().method_68566("sweepTransfer", true));
    }

    @Test
    void zoomEasesTheFovAndBack() throws Exception {
        // From the default 70, the field of view reads 62 after one tick and 28 after 40, goes
        // down to 10 while Ctrl is held, and is back at 70 within 60 ticks of release.
        TestGame.client.onKey(GLFW.GLFW_KEY_Z, GLFW.GLFW_PRESS, 0);
        TestGame.ticks(1);
        assertEquals(62, TestGame.client.field_1690.method_41808().method_41753());
        TestGame.ticks(40);
        assertEquals(28, TestGame.client.field_1690.method_41808().method_41753());
        hold(TestGame.robot(), KeyEvent.VK_CONTROL, () -> {
            TestGame.ticks(40);
            assertEquals(10, TestGame.client.field_1690.method_41808().method_41753());
        });
        TestGame.client.onKey(GLFW.GLFW_KEY_Z, GLFW.GLFW_RELEASE, 0);
        TestGame.ticks(60);
        assertEquals(70, TestGame.client.field_1690.method_41808().method_41753());

        // The player's own setting of 90 must be kept, and zoom scales from it, reaching 80 one
        // tick into a press.
        TestGame.client.field_1690.method_41808().method_41748(90);
        TestGame.ticks(2);
        assertEquals(90, TestGame.client.field_1690.method_41808().method_41753(), "the player's own change stays");
        TestGame.client.onKey(GLFW.GLFW_KEY_Z, GLFW.GLFW_PRESS, 0);
        TestGame.ticks(1);
        TestGame.client.onKey(GLFW.GLFW_KEY_Z, GLFW.GLFW_RELEASE, 0);
        assertEquals(80, TestGame.client.field_1690.method_41808().method_41753(), "zoom scales from it");
        TestGame.ticks(60);
        // Puts the field of view back to 70 for later tests.
        TestGame.client.field_1690.method_41808().method_41748(70);
        TestGame.ticks(1);
    }

    @Test
    void middleClickSortsChestPlayerRowsAndOwnInventory() throws Exception {
        // give takes an inventory slot, an item and a count; chest takes a row count and then slot
        // and item groups with an optional count.
        TestGame.run("give 0 minecraft:cobblestone 3");
        TestGame.run("give 12 minecraft:stone 2");
        TestGame.run("give 20 minecraft:dirt 7");
        TestGame.run("chest 3 0 minecraft:stone 10 1 minecraft:dirt 5 2 minecraft:stone 60 5 minecraft:apple 3");
        Robot robot = TestGame.robot();
        // A real middle click on the chest's second slot at (168 + 18, 77).
        robot.mouseMove(168 + 18, 77);
        TestGame.settle();
        robot.mousePress(InputEvent.BUTTON2_DOWN_MASK);
        TestGame.settle();
        robot.mouseRelease(InputEvent.BUTTON2_DOWN_MASK);
        TestGame.settle();
        // Apples sort first, the 10 and 60 stone merge into 64 and 6, and empty slots go last.
        assertEquals("minecraft:apple x3, minecraft:dirt x5, minecraft:stone x64, minecraft:stone x6, empty",
                slots(TestGame.serverHandler(), 0, 5));

        // Handler 30 is inventory slot 12 (27 + 12 − 9). Sorting the player rows moves the stone
        // and dirt from handlers 30 and 38 to 27 and 28, and the hotbar at 54 keeps its
        // cobblestone.
        SortInventoryClient.send(syncId(), 30);
        TestGame.ticks(2);
        assertEquals("minecraft:dirt x7, minecraft:stone x2, empty", slots(TestGame.serverHandler(), 27, 30));
        assertEquals("minecraft:cobblestone x3", TestGame.stack(TestGame.serverHandler(), 54).toString(), "hotbar untouched");

        TestGame.key(GLFW.GLFW_KEY_ESCAPE, 0);
        TestGame.run("give 11 minecraft:stone 1");
        TestGame.key(GLFW.GLFW_KEY_E, 0);
        // In the player's own screen only slots 9–35 are sorted: the stone in slots 11 and 12
        // merges to 3 and lands after the dirt, which moves to slot 9.
        SortInventoryClient.send(syncId(), 5);
        TestGame.ticks(2);
        assertEquals("empty, empty, empty, empty, empty, empty, empty, empty, empty, minecraft:dirt x7, minecraft:stone x3, empty",
                slots(TestGame.serverHandler(), 0, 12), "only the main rows of the player's own screen");

        // A furnace's three slots and a crafting table's result and grid are not storage to sort
        for (int size : new int[]{3, 10}) {
            class_1277 machine = new class_1277(size), player = new class_1277(36);
            class_1703 handler = new class_1703(null, 0) {
                public class_1799 method_7601(class_1657 p, int slot) { return class_1799.field_8037; }
                public boolean method_7597(class_1657 p) { return true; }
            };
            // A bare handler with machine slots first and 36 player slots after, shaped like a
            // furnace (3) or a crafting table (10).
            for (int i = 0; i < size; i++) handler.field_7761.add(new class_1735(machine, i, 0, 0));
            for (int i = 0; i < 36; i++) handler.field_7761.add(new class_1735(player, i, 0, 0));
            machine.method_5447(size - 1, new class_1799(class_1792.byId("minecraft:stone"), 1));
            machine.method_5447(0, new class_1799(class_1792.byId("minecraft:coal"), 1));
            player.method_5447(2, new class_1799(class_1792.byId("minecraft:dirt"), 1));
            // Sorting at 0 leaves coal first and stone last in the machine, while sorting at size
            // + 1 packs the player's dirt from slot 2 down to 0.
            InventorySortService.sort(TestGame.player(), handler, 0);
            InventorySortService.sort(TestGame.player(), handler, size + 1);
            assertEquals("minecraft:coal x1, minecraft:stone x1, minecraft:dirt x1",
                    machine.method_5438(0) + ", " + machine.method_5438(size - 1) + ", " + player.method_5438(0));
        }
    }

    @Test
    void massTransferMovesMatchingStacksAndKeepsProtectedOnes() {
        TestGame.run("give 9 minecraft:stone 60");
        TestGame.run("chest 3 0 minecraft:stone 64 1 minecraft:stone 10 2 minecraft:dirt 5 3 minecraft:iron_sword 4 minecraft:golden_sword 5 minecraft:diamond_sword 6 minecraft:iron_helmet");
        // Index 0 is chest stone and index 3 the iron sword.
        MoveMatchingItemsClient.send(syncId(), 0);
        MoveMatchingItemsClient.send(syncId(), 3);
        TestGame.ticks(2);
        class_1703 chest = TestGame.serverHandler();
        // The 60 stone already held plus 64 and 10 from the chest make 134, which refills as 64,
        // 64 and 6. The iron sword click also takes the golden sword, while the diamond sword and
        // the helmet stay.
        assertEquals("empty, empty, minecraft:dirt x5, empty, empty, minecraft:diamond_sword x1, minecraft:iron_helmet x1", slots(chest, 0, 7));
        assertEquals("minecraft:stone x64, minecraft:stone x64, minecraft:stone x6, minecraft:iron_sword x1, minecraft:golden_sword x1, empty",
                slots(chest, 27, 33));
    }

    @Test
    void sweepTransferMovesTheWholeGroupButNotIntoTheHotbar() {
        // Fills inventory slots 9–33 with stone, so only 34 and 35 stay free in the main rows, at
        // handlers 52 and 53.
        for (int i = 9; i < 34; i++) TestGame.run("give " + i + " minecraft:stone 64");
        TestGame.run("chest 3 0 minecraft:iron_sword 1 minecraft:bow 2 minecraft:crossbow 3 minecraft:trident 4 minecraft:iron_pickaxe 5 minecraft:iron_helmet");
        // Sweeping from the sword takes the other weapons as a group, but only two fit; the rest
        // stay and the hotbar at 54–62 stays empty.
        MoveSweepItemsClient.send(syncId(), 0);
        TestGame.ticks(2);
        class_1703 chest = TestGame.serverHandler();
        assertEquals("empty, empty, minecraft:crossbow x1, minecraft:trident x1, minecraft:iron_pickaxe x1, minecraft:iron_helmet x1",
                slots(chest, 0, 6), "the weapons that find no room in the main rows stay");
        assertEquals("minecraft:iron_sword x1, minecraft:bow x1", slots(chest, 52, 54));
        assertEquals("empty, empty, empty, empty, empty, empty, empty, empty, empty", slots(chest, 54, 63));
    }

    @Test
    void rightClickOpensABoxInPlaceAndEditsIt() {
        TestGame.run("give 9 minecraft:shulker_box");
        TestGame.run("put 9 0 minecraft:stone 5");
        TestGame.run("put 9 5 minecraft:dirt 3");
        TestGame.run("give 10 minecraft:red_shulker_box");
        TestGame.key(GLFW.GLFW_KEY_E, 0);
        // A right click (button 1) on inventory slot 9 at (168, 144) opens the box without leaving
        // the inventory.
        TestGame.click(168, 144, 1, 0);

        assertInstanceOf(ShulkerScreen.class, TestGame.client.field_1755);
        assertEquals("Shulker", TestGame.client.field_1755.getTitle().getString());
        // Counts how often the box background is drawn; it must be exactly once per frame.
        assertEquals(1, TestGame.frame().split("shulker_box.png", -1).length - 1, "one background a frame");
        class_1703 client = TestGame.client.field_1724.field_7512;
        // The client handler lists the box's contents in its first slots.
        assertEquals("minecraft:stone x5, empty, empty, empty, empty, minecraft:dirt x3", slots(client, 0, 6));

        // Two left clicks move the stone from box slot 0 to box slot 1. The shift-click then tries
        // to move the red box from handler 28 (inventory 10) into the box.
        TestGame.click(168, 78, 0, 0);
        TestGame.click(186, 78, 0, 0);
        TestGame.click(186, 144, 0, GLFW.GLFW_MOD_SHIFT);
        assertEquals("empty, minecraft:stone x5, empty, empty, empty, minecraft:dirt x3", slots(client, 0, 6));
        assertEquals("minecraft:red_shulker_box x1", TestGame.stack(client, 28).toString(), "no box inside a box");
        // The server's item already holds the new layout while the screen is still open.
        assertEquals("minecraft:shulker_box x1 [1: minecraft:stone x5, 5: minecraft:dirt x3]", TestGame.serverInventory().method_5438(9).toString());
    }

    @Test
    void escReturnsToTheChestOrInventoryAndEClosesToTheGame() {
        TestGame.run("give 9 minecraft:shulker_box");
        // The chest has a box at slot 0 and stone at slot 4.
        TestGame.run("chest 3 0 minecraft:shulker_box 4 minecraft:stone 2");
        TestGame.click(168, 77, 1, 0);
        assertInstanceOf(ShulkerScreen.class, TestGame.client.field_1755);
        TestGame.key(GLFW.GLFW_KEY_ESCAPE, 0);
        // Escape from a box opened inside a chest goes back to that chest, with its contents still
        // there.
        assertInstanceOf(class_476.class, TestGame.client.field_1755);
        assertEquals("Container", TestGame.client.field_1755.getTitle().getString());
        assertEquals("minecraft:stone x2", TestGame.stack(TestGame.client.field_1724.field_7512, 4).toString());

        TestGame.key(GLFW.GLFW_KEY_ESCAPE, 0);
        TestGame.key(GLFW.GLFW_KEY_E, 0);
        TestGame.click(168, 144, 1, 0);
        TestGame.key(GLFW.GLFW_KEY_ESCAPE, 0);
        // A box opened from the player's own inventory goes back to the inventory screen, not to
        // the chest used before.
        assertInstanceOf(class_490.class, TestGame.client.field_1755, "not the chest of the earlier box");

        TestGame.click(168, 144, 1, 0);
        // The inventory key closes everything instead of going back one screen.
        TestGame.key(GLFW.GLFW_KEY_E, 0);
        assertNull(TestGame.client.field_1755);
    }

    @Test
    void leavingWithTheBoxOpenSavesItsContents() {
        TestGame.run("give 9 minecraft:shulker_box");
        TestGame.run("put 9 0 minecraft:stone 5");
        TestGame.run("give 0 minecraft:stone 3");
        TestGame.key(GLFW.GLFW_KEY_E, 0);
        TestGame.click(168, 144, 1, 0);
        // Picks up the 3 stone from hotbar slot 0 at (168, 202) and drops them onto the box's 5 in
        // slot 0, making 8.
        TestGame.click(168, 202, 0, 0);
        TestGame.click(168, 78, 0, 0);
        // Leaving while the box screen is open must still save the contents.
        TestGame.run("leave");
        TestGame.run("join");
        assertEquals("minecraft:shulker_box x1 [0: minecraft:stone x8]", TestGame.serverInventory().method_5438(9).toString());
    }

    @Test
    void hoverPreviewShowsTheBoxGrid() throws Exception {
        TestGame.run("give 9 minecraft:shulker_box");
        TestGame.run("put 9 4 minecraft:stone 7");
        TestGame.key(GLFW.GLFW_KEY_E, 0);
        // Starts the hover from a fresh controller state.
        ShulkerPreviewController.reset();
        TestGame.client.mouse.onCursorPos(168, 144);
        TestGame.ticks(1);
        // A 3 px move passes the movement threshold, and the 250 ms sleep passes the delay before
        // the frame is read.
        TestGame.client.mouse.onCursorPos(171, 144);
        TestGame.ticks(1);
        Thread.sleep(250);
        TestGame.ticks(1);
        String frame = TestGame.frame();
        assertTrue(frame.contains("text \"SHULKER SCAN\" 193 161"), frame);
        assertTrue(frame.contains("text \"LIVE\""), frame);
        assertTrue(frame.contains("item minecraft:stone 265 176"), frame);
        // The game's tooltip is hidden while the preview shows.
        assertFalse(frame.contains("tooltip"), frame);

        TestGame.key(GLFW.GLFW_KEY_E, 0);
        // With preview off, a chest item's normal tooltip must still appear.
        RulesTest.settings(c -> c.shulkerPreview = false);
        TestGame.run("chest 3 0 minecraft:stone 1");
        TestGame.client.mouse.onCursorPos(168, 77);
        TestGame.ticks(1);
        assertTrue(TestGame.frame().contains("tooltip \"minecraft:stone\""), "preview off hides no other tooltip");
    }

    @Test
    void wheelMovesOneSlotAndStopsAtTheEnds() {
        long window = TestGame.client.method_22683().method_4490();
        // Scrolling up at slot 0 stays at 0.
        TestGame.client.mouse.onScroll(window, 0, 1);
        assertEquals(0, TestGame.client.field_1724.method_31548().method_67532());
        // Each event moves one slot whatever its size, so three −3.5 steps go from 0 to 3.
        for (int i = 0; i < 3; i++) TestGame.client.mouse.onScroll(window, 0, -3.5);
        assertEquals(3, TestGame.client.field_1724.method_31548().method_67532());
        // Nine more steps stop at slot 8.
        for (int i = 0; i < 9; i++) TestGame.client.mouse.onScroll(window, 0, -1);
        assertEquals(8, TestGame.client.field_1724.method_31548().method_67532());
    }
}
