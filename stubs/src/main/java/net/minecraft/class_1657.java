// Stand-in for Minecraft's PlayerEntity: its inventory, its own screen handler and the one open now.
package net.minecraft;

import java.util.UUID;

public abstract class class_1657 {
    public final class_1723 field_7498;
    public class_1703 field_7512;
    protected final class_1661 inventory = new class_1661();
    private final UUID uuid;
    private final class_5819 random = new class_5819();

    protected class_1657(UUID uuid) {
        this.uuid = uuid;
        this.field_7498 = new class_1723(inventory);
        this.field_7512 = field_7498;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        System.out.println("[sound] " + sound.id());
    }

    public void method_7346() {
        field_7512 = field_7498;
    }

    public boolean method_7325() {
        return false;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470("Player");
    }

    public double method_5649(double x, double y, double z) {
        // The position is fixed at (0, 64, 0) in this stub, unlike the game: (3, 68, 0) gives 9 +
        // 16 = 25.
        return x * x + (y - 64) * (y - 64) + z * z;
    }

    public class_5819 method_59922() {
        return random;
    }
}
