// Stand-in for Minecraft's ItemStack: an item, a count and the data components CONTAINER and CUSTOM_NAME.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1792.AIR, 0);
    /**
     * Encodes an empty stack as an empty object and decodes that back to the empty stack, unlike
     * Minecraft's CODEC, which rejects empty stacks; only the custom name and container components
     * are kept.
     */
    public static final Codec<class_1799> CODEC = Codec.of(class_1799::toJson, class_1799::fromJson);
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return this == field_8037 || item == class_1792.AIR || count <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1792.AIR : item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        if (this != field_8037) this.count = count;
    }

    public void method_7933(int amount) {
        method_7939(count + amount);
    }

    public void method_7934(int amount) {
        method_7939(count - amount);
    }

    public int method_7914() {
        return item.getMaxCount();
    }

    /** Takes up to amount off this stack into a new one. */
    public class_1799 split(int amount) {
        class_1799 part = method_7972();
        part.method_7939(Math.min(amount, method_7947()));
        method_7934(part.method_7947());
        return part;
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && a.components.equals(b.components);
    }

    public static boolean areEqual(class_1799 a, class_1799 b) {
        return method_31577(a, b) && a.method_7947() == b.method_7947();
    }

    /**
     * Membership here is only whether the item's id ends with the tag's suffix, unlike Minecraft,
     * which checks the item's registry entry against the tag.
     */
    public boolean method_31573(class_6862<class_1792> tag) {
        return String.valueOf(class_7923.field_41178.method_10221(method_7909())).endsWith(tag.suffix());
    }

    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        return (T) components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        if (this == field_8037) return null;
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    public class_9326 method_57353() {
        return new class_9326(components.isEmpty());
    }

    /** As the console prints it: id and count, then its name and a box's contents by slot. */
    @Override
    public String toString() {
        if (method_7960()) return "empty";
        StringBuilder s = new StringBuilder(item + " x" + count);
        class_2561 name = method_58694(class_9334.field_49631);
        if (name != null) s.append(" \"").append(name.getString()).append('"');
        class_9288 box = method_58694(class_9334.field_49622);
        if (box != null) {
            List<class_1799> stacks = box.method_57489().toList();
            List<String> filled = new ArrayList<>();
            for (int i = 0; i < stacks.size(); i++) if (!stacks.get(i).method_7960()) filled.add(i + ": " + stacks.get(i));
            s.append(filled.stream().collect(Collectors.joining(", ", " [", "]")));
        }
        return s.toString();
    }

    private static JsonElement toJson(class_1799 stack) {
        JsonObject o = new JsonObject();
        if (stack.method_7960()) return o;
        o.addProperty("id", stack.item.toString());
        o.addProperty("count", stack.count);
        class_2561 name = stack.method_58694(class_9334.field_49631);
        if (name != null) o.addProperty("name", name.getString());
        class_9288 box = stack.method_58694(class_9334.field_49622);
        if (box != null) {
            JsonArray items = new JsonArray();
            box.method_57489().forEach(s -> items.add(toJson(s)));
            o.add("container", items);
        }
        return o;
    }

    private static class_1799 fromJson(JsonElement json) {
        JsonObject o = json.getAsJsonObject();
        if (!o.has("id")) return field_8037;
        class_1799 stack = new class_1799(class_1792.byId(o.get("id").getAsString()), o.get("count").getAsInt());
        if (o.has("name")) stack.method_57379(class_9334.field_49631, class_2561.method_43470(o.get("name").getAsString()));
        if (o.has("container")) {
            List<class_1799> items = new ArrayList<>();
            o.getAsJsonArray("container").forEach(e -> items.add(fromJson(e)));
            stack.method_57379(class_9334.field_49622, class_9288.method_57493(items));
        }
        return stack;
    }
}
