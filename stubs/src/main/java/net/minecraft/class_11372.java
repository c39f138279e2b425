// Stand-in for Minecraft's WriteView: what an entity saves, as a JSON object.
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public record class_11372(JsonObject json) {
    public <T> void method_71468(String key, Codec<T> codec, T value) {
        json.add(key, codec.encode(value));
    }
}
