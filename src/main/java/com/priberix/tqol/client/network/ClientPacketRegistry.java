/*
 * Registers the client handler for SyncPlayerConfigS2CPacket. Each received packet's data is
 * turned into a TQOLPlayerConfig with fromNbt and handed to TQOLClientConfig.loadFromServer.
 */
package com.priberix.tqol.client.network;

import com.priberix.tqol.client.config.TQOLClientConfig;
import com.priberix.tqol.config.TQOLPlayerConfig;
import com.priberix.tqol.network.packets.SyncPlayerConfigS2CPacket;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class ClientPacketRegistry {

    public static void register() {

        ClientPlayNetworking.registerGlobalReceiver(

                SyncPlayerConfigS2CPacket.ID,

                (packet, context) -> {

                    // The conversion and load are passed to context.client().execute rather than
                    // run directly inside the receiver callback.
                    context.client().execute(() -> {

                        TQOLClientConfig.loadFromServer(
                                TQOLPlayerConfig.fromNbt(packet.data())
                        );
                    });
                }
        );
    }
}
