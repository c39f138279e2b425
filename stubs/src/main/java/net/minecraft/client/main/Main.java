// Stand-in for Minecraft's start: loader, window, integrated server and the player's join, 20 ticks a second, and a console for what a player does.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_747;
import net.minecraft.class_7923;
import net.minecraft.class_9288;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

public final class Main {
    private static class_310 client;
    private static MinecraftServer server;
    private static final List<ModMenuApi> modMenuEntrypoints = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        start(args);
        BlockingQueue<String> commands = new LinkedBlockingQueue<>();
        Thread console = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) commands.add(line);
            } catch (Exception ignored) {
            }
            commands.add("quit");
        });
        console.setDaemon(true);
        console.start();
        // One tick and one frame every 50 ms caps frames at 20 a second, whereas the game renders
        // frames separately from its 20 ticks a second.
        while (!GLFW.glfwWindowShouldClose(client.method_22683().method_4490())) {
            long next = System.currentTimeMillis() + 50;
            tick();
            for (String line; (line = commands.poll()) != null; ) {
                if (line.isBlank()) continue;
                System.out.println(command(line.trim()));
                if (line.trim().equals("quit")) return;
            }
            Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
        }
        command("quit");
    }

    /** Loader, window, server and client, and the player's join. */
    public static class_310 start(String[] args) {
        FabricLoaderImpl loader = FabricLoaderImpl.INSTANCE;
        // Only the --modmenu flag is read; every other argument the game's launcher would parse is
        // ignored.
        loader.modMenu = List.of(args).contains("--modmenu");
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW cannot start: is there an X display?");
        GLFW.glfwDefaultWindowHints();
        // The window gets no rendering context, unlike the game's OpenGL window, so nothing is
        // ever drawn into it.
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        long window = GLFW.glfwCreateWindow(class_310.WIDTH, class_310.HEIGHT, "Minecraft 1.21.10", 0, 0);
        server = new MinecraftServer(Path.of("").toAbsolutePath());
        client = new class_310(window, server);
        loader.invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
        // what the mods register in common start is all there is: the game's registries close here
        class_7923.field_41187.freeze();
        loader.invokeEntrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        if (loader.modMenu) loader.invokeEntrypoints("modmenu", ModMenuApi.class, modMenuEntrypoints::add);
        // The player joins the integrated server at once, with no title screen or world selection
        // as in the game.
        server.join();
        tick();
        return client;
    }

    /** One tick: window events, client tick, server tick, a frame. */
    public static void tick() {
        GLFW.glfwPollEvents();
        client.tick();
        server.tick();
        client.render();
    }

    public static String command(String line) {
        String[] a = line.split(" ");
        class_3222 player = server.player();
        switch (a[0]) {
            case "give" -> {
                class_1799 stack = new class_1799(class_1792.byId(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 1);
                player.method_31548().method_5447(Integer.parseInt(a[1]), stack);
                return "slot " + a[1] + ": " + stack;
            }
            case "put" -> {
                class_1799 box = player.method_31548().method_5438(Integer.parseInt(a[1]));
                if (!class_7923.field_41178.method_10221(box.method_7909()).path().endsWith("shulker_box")) return "no shulker box in slot " + a[1];
                class_9288 old = box.method_58694(class_9334.field_49622);
                List<class_1799> items = new ArrayList<>(old == null ? List.of() : old.method_57489().toList());
                while (items.size() < 27) items.add(class_1799.field_8037);
                items.set(Integer.parseInt(a[2]), new class_1799(class_1792.byId(a[3]), a.length > 4 ? Integer.parseInt(a[4]) : 1));
                box.method_57379(class_9334.field_49622, class_9288.method_57493(items));
                return "slot " + a[1] + ": " + box;
            }
            case "name" -> {
                class_1799 stack = player.method_31548().method_5438(Integer.parseInt(a[1]));
                stack.method_57379(class_9334.field_49631, class_2561.method_43470(line.split(" ", 3)[2]));
                return "slot " + a[1] + ": " + stack;
            }
            case "chest" -> {
                int rows = Integer.parseInt(a[1]);
                net.minecraft.class_1277 chest = new net.minecraft.class_1277(rows * 9);
                for (int i = 2; i + 1 < a.length; ) {
                    int slot = Integer.parseInt(a[i]);
                    class_1799 stack = new class_1799(class_1792.byId(a[i + 1]), 1);
                    i += 2;
                    if (i < a.length && a[i].matches("\\d+") && (i + 1 >= a.length || a[i + 1].matches("\\d+"))) stack.method_7939(Integer.parseInt(a[i++]));
                    chest.method_5447(slot, stack);
                }
                server.world.chest = chest;
                player.method_17355(new class_747((id, inv, p) -> rows == 6
                        ? class_1707.method_19247(id, inv, chest) : class_1707.method_19245(id, inv, chest), class_2561.method_43470("Chest")));
                tick();
                return "chest of " + rows + " rows opened";
            }
            case "look" -> {
                return look();
            }
            case "modmenu" -> {
                if (modMenuEntrypoints.isEmpty()) return "ModMenu is not loaded";
                client.method_1507(modMenuEntrypoints.get(0).getModConfigScreenFactory().create(client.field_1755));
                return "ModMenu opened the mod's config screen";
            }
            case "leave" -> {
                server.leave();
                return "left the world";
            }
            case "join" -> {
                server.join();
                tick();
                return "joined the world";
            }
            case "respawn" -> {
                server.respawn();
                tick();
                return "respawned";
            }
            case "quit" -> {
                if (server.player() != null) server.leave();
                GLFW.glfwSetWindowShouldClose(client.method_22683().method_4490(), true);
                return "bye";
            }
            default -> {
                return "commands: give, put, name, chest, look, modmenu, leave, join, respawn, quit";
            }
        }
    }

    private static String look() {
        StringBuilder s = new StringBuilder();
        class_437 screen = client.field_1755;
        s.append("screen: ").append(screen == null ? "none" : screen.getClass().getName() + " \"" + screen.getTitle().getString() + "\"").append('\n');
        if (screen != null) {
            for (class_364 child : screen.method_25396()) {
                if (child instanceof class_339 b) s.append(String.format("button \"%s\" %d %d %d %d %s%n", b.getMessage().getString(), b.getX(), b.method_46427(), b.getWidth(), b.getHeight(), b.field_22763 ? "active" : "inactive"));
            }
        }
        if (screen instanceof class_465<?> handled) {
            class_1703 handler = handled.method_17577();
            for (class_1735 slot : handler.field_7761) s.append(String.format("slot %d %d %d %s%n", slot.field_7874, slot.field_7873, slot.field_7872, slot.method_7677()));
            s.append("cursor: ").append(handler.method_34255()).append('\n');
        }
        client.lastFrame.forEach(l -> s.append("draw ").append(l).append('\n'));
        if (client.field_1724 != null) s.append("hotbar: ").append(client.field_1724.method_31548().method_67532()).append('\n');
        s.append("fov: ").append(client.field_1690.method_41808().method_41753()).append('\n');
        s.append("keys:");
        for (class_304 key : class_304.ALL) s.append(" \"").append(key.getTranslationKey()).append('"');
        s.append('\n').append("settings: ");
        try {
            Object config = Class.forName("com.priberix.tqol.client.config.TQOLClientConfig").getMethod("get").invoke(null);
            s.append(config.getClass().getMethod("toNbt").invoke(config));
        } catch (ReflectiveOperationException e) {
            s.append("none");
        }
        return s.toString();
    }

    public static MinecraftServer server() {
        return server;
    }
}
