// Stand-in for Minecraft's ScreenHandlerType: how the client builds its own handler for a screen the server opened.
package net.minecraft;

public class class_3917<T extends class_1703> {
    public static final class_3917<class_1707> GENERIC_9X3 = class_2378.method_10230(class_7923.field_41187, class_2960.method_60656("generic_9x3"),
            new class_3917<>((id, inv) -> new class_1707(class_3917.GENERIC_9X3, id, inv, new class_1277(27), 3), class_7699.method_45397()));
    public static final class_3917<class_1707> GENERIC_9X6 = class_2378.method_10230(class_7923.field_41187, class_2960.method_60656("generic_9x6"),
            new class_3917<>((id, inv) -> new class_1707(class_3917.GENERIC_9X6, id, inv, new class_1277(54), 6), class_7699.method_45397()));
    private final class_3918<T> factory;

    /**
     * The feature set is ignored here, while the game's type keeps it as the features it requires.
     */
    public class_3917(class_3918<T> factory, class_7699 features) {
        this.factory = factory;
    }

    public T create(int syncId, class_1661 playerInventory) {
        return factory.create(syncId, playerInventory);
    }

    @FunctionalInterface
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
