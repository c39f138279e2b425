// Stand-in for Minecraft's Item: plain items made and registered by id on first use.
package net.minecraft;

import java.util.List;

public class class_1792 {
    private static final List<String> SINGLE = List.of("_sword", "_axe", "_pickaxe", "_shovel", "_hoe", "_helmet", "_chestplate",
            "_leggings", "_boots", "bow", "crossbow", "trident");
    public static final class_1792 AIR = byId("minecraft:air");
    private final int maxCount;

    public class_1792(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * Unlike Minecraft's item registry, which gives air for an unknown id, this makes and
     * registers a new item for it.
     */
    public static class_1792 byId(String id) {
        class_2960 key = class_2960.parse(id);
        class_1792 item = class_7923.field_41178.get(key);
        if (item != null) return item;
        String path = key.path();
        if (path.equals("shulker_box") || path.endsWith("_shulker_box")) item = new class_1747(new class_2480(), 1);
        else item = new class_1792(SINGLE.stream().anyMatch(path::endsWith) ? 1 : 64);
        return class_2378.method_10230(class_7923.field_41178, key, item);
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }
}
