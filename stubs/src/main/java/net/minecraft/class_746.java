// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657 {
    public class_746(UUID uuid) {
        super(uuid);
    }

    /** Tells the server, then closes the screen on this side. */
    @Override
    public void method_7346() {
        class_310 client = class_310.method_1551();
        client.server.closeScreen();
        super.method_7346();
        client.method_1507(null);
    }
}
