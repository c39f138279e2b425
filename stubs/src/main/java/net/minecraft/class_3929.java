// Stand-in for Minecraft's HandledScreens: which screen the client opens for each screen handler type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    static {
        method_17542(class_3917.GENERIC_9X3, class_476::new);
        method_17542(class_3917.GENERIC_9X6, class_476::new);
    }

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<M> type, class_3930<M, U> provider) {
        PROVIDERS.put(type, provider);
    }

    @SuppressWarnings("unchecked")
    static class_437 create(class_3917<?> type, class_1703 handler, class_1661 inventory, class_2561 title) {
        // An unregistered type throws NullPointerException here, where the game logs a warning and
        // opens no screen.
        return ((class_3930<class_1703, ?>) PROVIDERS.get(type)).create(handler, inventory, title);
    }

    @FunctionalInterface
    public interface class_3930<M extends class_1703, U extends class_437> {
        U create(M handler, class_1661 inventory, class_2561 title);
    }
}
