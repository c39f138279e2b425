// Stand-in for Fabric API's ServerPlayNetworking: receivers of client payloads, and sending to a player's client.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    public static void send(class_3222 player, class_8710 payload) {
        // The player argument is ignored and the payload goes to the single local client, where
        // Fabric API sends it to that player's connection.
        ClientPlayNetworking.receive(PayloadTypeRegistry.playS2C().transfer(payload));
    }

    /** The server's side of the connection: a payload the client sent, handled on the server thread. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_3222 player, T payload) {
        MinecraftServer server = player.method_51469().method_8503();
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479().id());
        if (handler == null) return;
        server.execute(() -> handler.receive(payload, new Context() {
            @Override public class_3222 player() { return player; }
            @Override public MinecraftServer server() { return server; }
        }));
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_3222 player();
        MinecraftServer server();
    }
}
