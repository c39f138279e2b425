// Stand-in for Fabric Loader: reads every fabric.mod.json on the class path, names their mixin configs and calls their entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.fabricmc.loader.api.FabricLoader;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
    private final List<JsonObject> mods = new ArrayList<>();
    /** Set by the game's start option --modmenu. */
    public boolean modMenu;

    private FabricLoaderImpl() {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(in).getAsJsonObject());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
    }

    List<String> mixinConfigs() {
        List<String> configs = new ArrayList<>();
        for (JsonObject mod : mods) {
            if (!mod.has("mixins")) continue;
            for (JsonElement e : mod.getAsJsonArray("mixins")) {
                configs.add(e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString());
            }
        }
        return configs;
    }

    @Override
    public boolean isModLoaded(String id) {
        if (Set.of("minecraft", "fabricloader", "fabric-api").contains(id)) return true;
        // Fabric Loader reports whether Mod Menu is installed; this stub answers with the start
        // flag instead.
        if (id.equals("modmenu")) return modMenu;
        return mods.stream().anyMatch(m -> m.get("id").getAsString().equals(id));
    }

    /** Creates each mod's entrypoint classes of that key by name and hands them to the caller. */
    public <T> void invokeEntrypoints(String key, Class<T> type, Consumer<T> call) {
        for (JsonObject mod : mods) {
            JsonObject points = mod.getAsJsonObject("entrypoints");
            if (points == null || !points.has(key)) continue;
            for (JsonElement e : points.getAsJsonArray(key)) {
                try {
                    // Entries are read only as plain class names built by their no-argument
                    // constructor; Fabric Loader also takes object entries with an adapter.
                    call.accept(type.cast(Class.forName(e.getAsString()).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException("Cannot create entrypoint " + e, ex);
                }
            }
        }
    }
}
