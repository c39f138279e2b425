/*
 * Static helpers around server-side players: thin accessors named world, uuid and rng, scheduling
 * work through the server's execute, a nearest-player lookup, a name-based permission check, and
 * reading feature flags from the player's TQOL data. Two static maps keyed by player UUID keep
 * per-player state between calls. One holds a one-shot return intent that consumeReturnIntent
 * reads and clears, and the other holds the last stored PreviousContainerData. The scheduling
 * helpers do nothing when the player, world or server is null.
 */
package com.priberix.tqol.data;

import com.priberix.tqol.server.shulker.PreviousContainerData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3908;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

/**
 * Centralized helper for safe player/server interactions.
 */
public class PlayerHandler {

    // Basic access helpers
    public static class_3218 world(class_3222 player) {
        return player.method_51469();
    }

    public static UUID uuid(class_3222 player) {
        return player.method_5667();
    }

    public static class_5819 rng(class_3222 player) {
        return player.method_59922();
    }

    // Extract the server player from a player if possible
    public static class_3222 server(class_1657 player) {
        // Returns null instead of throwing when the player is not a class_3222, so callers must
        // null-check the result.
        if (player instanceof class_3222 sp) return sp;
        return null;
    }

    /**
     * Hands the task to the server's execute instead of running it here; with a null player, world
     * or server the task is dropped without notice.
     */
    public static void executeServer(class_3222 player, Runnable task) {
        if (player == null) return;

        class_3218 world = world(player);
        if (world == null) return;

        MinecraftServer server = world.method_8503();
        if (server == null) return;

        server.execute(task);
    }

    // Common nearby player utilities
    public static List<class_3222> worldPlayers(class_3218 world) {
        return world.method_18456();
    }

    public static class_3222 nearestPlayer(class_3218 world, class_2338 pos) {
        class_3222 nearest = null;
        double bestDistance = Double.MAX_VALUE;

        // Compares the value from method_5649, the same one distanceSq returns. The strict < keeps
        // the first of several tied players, and an empty player list returns null.
        for (class_3222 player : world.method_18456()) {
            double dist = player.method_5649(
                    pos.method_10263(), pos.method_10264(), pos.method_10260());
            if (dist < bestDistance) {
                bestDistance = dist;
                nearest = player;
            }
        }
        return nearest;
    }

    public static double distanceSq(class_3222 player, class_2338 pos) {
        return player.method_5649(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    // Permission check by player name
    public static boolean isOwner(class_3222 player) {
        if (player == null) return false;
        // Compares the name text against one fixed string, ignoring case; the UUID is not
        // consulted.
        return player.method_5477().getString().equalsIgnoreCase("ExampleOwner");
    }

    public static boolean commandAllowed(class_3222 player) {
        if (player == null) return false;
        // Gives the same result as isOwner for every input, including false for null.
        return isOwner(player);
    }

    /**
     * Per-player flags held in a plain HashMap keyed by UUID; an entry stays until
     * consumeReturnIntent removes it.
     */
    private static final Map<UUID, Boolean> returnIntent = new HashMap<>();

    public static void setReturnIntent(class_3222 player, boolean value) {
        returnIntent.put(player.method_5667(), value);
    }

    public static boolean consumeReturnIntent(class_3222 player) {
        // remove both reads and clears the flag, so a second call returns false. Comparing with ==
        // against Boolean.TRUE works because autoboxing true goes through Boolean.valueOf, which
        // returns that same cached instance. An absent entry gives null and so false.
        return returnIntent.remove(player.method_5667()) == Boolean.TRUE;
    }

    /**
     * Holds the most recent PreviousContainerData per UUID; a new set replaces the old entry, and
     * get returns null for a player never set.
     */
    private static final Map<UUID, PreviousContainerData> previousContainers = new HashMap<>();

    public static void setPreviousContainer(class_3222 player, PreviousContainerData data) {
        previousContainers.put(player.method_5667(), data);
    }

    public static PreviousContainerData getPreviousContainer(class_3222 player) {
        return previousContainers.get(player.method_5667());
    }

    public static void openScreen(
            class_3222 player,
            class_3908 factory) {

        if (player == null) return;

        // method_17355 is deferred through executeServer, so it inherits that method's null checks
        // and runs as a server task.
        executeServer(player, ()->
                player.method_17355(factory));
    }

    public static void executeNextTick(class_3222 player, Runnable task) {

        if (player == null) return;

        class_3218 world = world(player);
        if (world == null) return;

        MinecraftServer server = world.method_8503();
        if (server == null) return;

        // The outer task only queues task again, so task is queued only when the outer queued task
        // runs.
        server.execute(() -> server.execute(task));
    }

    public static class_3222 player(class_3244 handler) {

        if (handler == null)
            return null;

        return handler.field_14140;
    }

    public static boolean configEnabled(
            class_3222 player,
            String key,
            boolean fallback) {

        if (player == null)
            return fallback;

        class_2487 data = TQOLData.get(player);

        // method_10562 gives an Optional, so a missing config compound or a missing key both
        // return fallback. For example, config {massTransfer:false} gives false for massTransfer
        // and fallback for sweepTransfer.
        return data.method_10562("config")
                .map(c -> c.method_68566(key, fallback))
                .orElse(fallback);
    }

    public static boolean massTransferEnabled(
            class_3222 player) {

        // The default true matches TQOLPlayerConfig, so players who never saved a config keep the
        // feature on.
        return configEnabled(player, "massTransfer", true);
    }

    public static boolean sweepTransferEnabled(
            class_3222 player) {

        return configEnabled(player, "sweepTransfer", true);
    }

    public static boolean middleClickSortEnabled(
            class_3222 player) {

        return configEnabled(player, "middleClickSort", true);
    }
}
