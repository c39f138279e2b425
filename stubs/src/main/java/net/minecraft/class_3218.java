// Stand-in for Minecraft's ServerWorld: its players and its one chest.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 {
    private final MinecraftServer server;
    final List<class_3222> players = new ArrayList<>();
    /**
     * A field of this stub only; Minecraft's ServerWorld has no such chest.
     */
    public class_1277 chest = new class_1277(27);

    public class_3218(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public List<class_3222> method_18456() {
        return players;
    }
}
