// Stand-in for Minecraft's Registry: values by id, frozen once the mods' shared start is over.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();
    private boolean frozen;

    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    /**
     * An unknown id gives null here, where Minecraft's defaulted registries, the item registry
     * among them, give their default value.
     */
    public T get(class_2960 id) {
        return byId.get(id);
    }

    public void freeze() {
        frozen = true;
    }

    public static <T> T method_10230(class_2378<? super T> registry, class_2960 id, T value) {
        registry.add(id, value);
        return value;
    }

    private void add(class_2960 id, T value) {
        if (frozen) throw new IllegalStateException("Registry is already frozen (trying to add key " + id + ")");
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Adding duplicate key " + id);
        ids.put(value, id);
    }
}
