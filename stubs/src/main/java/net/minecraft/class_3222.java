// Stand-in for Minecraft's ServerPlayerEntity: opens and closes screens, saves and loads itself.
package net.minecraft;

import com.google.gson.JsonArray;

import java.util.OptionalInt;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;

    public class_3222(MinecraftServer server, UUID uuid) {
        super(uuid);
        this.server = server;
    }

    public class_3218 method_51469() {
        return server.world;
    }

    public OptionalInt method_17355(class_3908 factory) {
        if (field_7512 != field_7498) method_7346();
        // The id comes from the server here, not from the player's own counter as in Minecraft.
        int syncId = server.nextSyncId();
        class_1703 handler = factory.createMenu(syncId, inventory, this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        class_310 client = class_310.method_1551();
        client.execute(() -> client.openHandledScreen(handler.getType(), syncId, factory.method_5476()));
        return OptionalInt.of(syncId);
    }

    /** Closing from the server's side tells the client too. */
    @Override
    public void method_7346() {
        onHandledScreenClosed();
        class_310 client = class_310.method_1551();
        client.execute(client::closeHandledScreen);
    }

    /** The client closed the screen. */
    public void onHandledScreenClosed() {
        field_7512.method_7595(this);
        field_7512 = field_7498;
    }

    public void method_5652(class_11372 view) {
        JsonArray items = new JsonArray();
        for (int i = 0; i < inventory.method_5439(); i++) items.add(class_1799.CODEC.encode(inventory.method_5438(i)));
        view.json().add("Inventory", items);
        view.json().addProperty("SelectedItemSlot", inventory.method_67532());
    }

    public void method_5749(class_11368 view) {
        if (view.json().has("Inventory")) {
            JsonArray items = view.json().getAsJsonArray("Inventory");
            for (int i = 0; i < items.size(); i++) inventory.method_5447(i, class_1799.CODEC.decode(items.get(i)));
        }
        if (view.json().has("SelectedItemSlot")) inventory.method_61496(view.json().get("SelectedItemSlot").getAsInt());
    }

    public void method_14203(class_3222 oldPlayer, boolean alive) {
        // the inventory comes along only when the player did not die
        for (int i = 0; alive && i < inventory.method_5439(); i++) inventory.method_5447(i, oldPlayer.inventory.method_5438(i));
    }
}
