// Stand-in for Minecraft's integrated server: one world, one player, its task queue, saving and the copy of screen contents to the client.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

/**
 * Keeps one world and at most one player, runs queued tasks only when tick() is called, and saves
 * that player as a JSON file, whereas the real Minecraft server ticks on its own thread and stores
 * player data as NBT .dat files.
 */
public class MinecraftServer {
    private static final UUID PLAYER = UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes());
    public final class_3218 world = new class_3218(this);
    private final Deque<Runnable> tasks = new ArrayDeque<>();
    private final Path playerFile;
    private class_3222 player;
    private int syncId;

    public MinecraftServer(Path runDir) {
        this.playerFile = runDir.resolve("saves/world/playerdata/" + PLAYER + ".json");
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public class_3222 player() {
        return player;
    }

    public int nextSyncId() {
        syncId = syncId % 100 + 1;
        return syncId;
    }

    /** Runs the queued tasks, those they add included, then copies the open screen's contents to the client. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        class_310 client = class_310.method_1551();
        if (player == null || client.field_1724 == null) return;
        class_1703 from = player.field_7512;
        class_1703 to = client.field_1724.field_7512;
        if (from.field_7763 != to.field_7763 || from.field_7761.size() != to.field_7761.size()) return;
        // Slots and the cursor stack are copied straight into the client's objects here, where the
        // real server sends packets.
        for (class_1735 slot : from.field_7761) to.field_7761.get(slot.field_7874).method_53512(slot.method_7677().method_7972());
        to.setCursorStack(from.method_34255().method_7972());
    }

    public void join() {
        player = new class_3222(this, PLAYER);
        try {
            if (Files.exists(playerFile)) player.method_5749(new class_11368(JsonParser.parseString(Files.readString(playerFile)).getAsJsonObject()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        world.method_18456().add(player);
        class_310.method_1551().onJoin(PLAYER);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), p -> ServerPlayNetworking.send(player, p), this);
    }

    public void leave() {
        tick();
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), this);
        JsonObject json = new JsonObject();
        player.method_5652(new class_11372(json));
        try {
            Files.createDirectories(playerFile.getParent());
            Files.writeString(playerFile, json.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        world.method_18456().remove(player);
        player = null;
        class_310.method_1551().onLeave();
    }

    public void respawn() {
        class_3222 fresh = new class_3222(this, PLAYER);
        fresh.method_14203(player, false);
        world.method_18456().set(0, fresh);
        player = fresh;
        class_310.method_1551().onJoin(PLAYER);
    }

    /** What the client sends: a slot click on the open screen. */
    public void clickSlot(int syncId, int slot, boolean shift) {
        execute(() -> {
            if (player != null && player.field_7512.field_7763 == syncId) player.field_7512.clickSlot(slot, shift, player);
        });
    }

    /** What the client sends: it closed its screen. */
    public void closeScreen() {
        execute(() -> {
            if (player != null) player.onHandledScreenClosed();
        });
    }
}
