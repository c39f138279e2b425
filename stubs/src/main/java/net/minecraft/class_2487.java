// Stand-in for Minecraft's NbtCompound: booleans and nested compounds by key, kept as JSON in files and packets.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 implements class_2520 {
    public static final Codec<class_2487> field_25128 = Codec.of(class_2487::toJson, class_2487::fromJson);
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public void method_10556(String key, boolean value) {
        entries.put(key, value);
    }

    public boolean method_68566(String key, boolean fallback) {
        return entries.get(key) instanceof Boolean b ? b : fallback;
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public class_2520 method_10566(String key, class_2520 value) {
        Object old = entries.put(key, value);
        return old instanceof class_2520 e ? e : null;
    }

    public Optional<class_2487> method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? Optional.of(c) : Optional.empty();
    }

    public class_2487 method_10553() {
        return fromJson(toJson(this));
    }

    @Override
    public String toString() {
        // JSON text here; Minecraft's NbtCompound prints SNBT.
        return toJson(this).toString();
    }

    private static JsonElement toJson(class_2487 nbt) {
        JsonObject o = new JsonObject();
        // Any non-compound entry is cast to Boolean, so other elements stored by the put method
        // throw here, unlike Minecraft.
        nbt.entries.forEach((k, v) -> o.add(k, v instanceof class_2487 c ? toJson(c) : new JsonPrimitive((Boolean) v)));
        return o;
    }

    private static class_2487 fromJson(JsonElement json) {
        class_2487 nbt = new class_2487();
        json.getAsJsonObject().entrySet().forEach(e -> nbt.entries.put(e.getKey(),
                e.getValue().isJsonObject() ? fromJson(e.getValue()) : (Object) e.getValue().getAsBoolean()));
        return nbt;
    }
}
