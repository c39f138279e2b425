// Stand-in for Minecraft's ReadView: what an entity loads, from a JSON object.
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.Optional;

public record class_11368(JsonObject json) {
    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        return json.has(key) ? Optional.of(codec.decode(json.get(key))) : Optional.empty();
    }
}
