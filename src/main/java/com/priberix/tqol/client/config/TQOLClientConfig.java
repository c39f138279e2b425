/*
 * Holds the client's active player settings, replaced either by a save from the settings screen or
 * by settings received from the server.
 */
package com.priberix.tqol.client.config;

import com.priberix.tqol.config.TQOLPlayerConfig;
import com.priberix.tqol.network.packets.UpdatePlayerConfigC2SPacket;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class TQOLClientConfig {
    private static TQOLPlayerConfig active = TQOLPlayerConfig.defaults();

    public static TQOLPlayerConfig get() {
        return active;
    }

    public static void applyFrom(TQOLPlayerConfig config) {
        active = config.copy();
        // A save also sends the new settings to the server, while loadFromServer only replaces the
        // local value.
        ClientPlayNetworking.send(new UpdatePlayerConfigC2SPacket(active.toNbt()));
    }

    public static void loadFromServer(TQOLPlayerConfig config) {
        // Without settings from the server the client falls back to defaults.
        if (config == null) {
            active = TQOLPlayerConfig.defaults();
            return;
        }
        active = config.copy();
    }
}
