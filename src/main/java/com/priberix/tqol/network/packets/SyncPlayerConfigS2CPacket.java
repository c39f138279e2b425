/*
 * Carries a compound tag of player config from the server to the client, and is registered only on
 * the S2C side.
 */
package com.priberix.tqol.network.packets;

import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record SyncPlayerConfigS2CPacket(
        class_2487 data
) implements class_8710 {

    public static final class_8710.class_9154<SyncPlayerConfigS2CPacket> ID =
            new class_8710.class_9154<>(class_2960.method_60655("tqol", "sync_player_config"));

    /**
     * The whole compound is written and read with a single call each, so the tag makes up the
     * entire payload.
     */
    public static final class_9139<class_2540, SyncPlayerConfigS2CPacket> CODEC = class_9139.method_56438(
            (SyncPlayerConfigS2CPacket packet, class_2540 buf) -> buf.method_10794(packet.data),
            (class_2540 buf) -> new SyncPlayerConfigS2CPacket(buf.method_10798())
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
