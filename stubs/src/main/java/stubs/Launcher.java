// Stand-in for Fabric Loader's and the game's start, written for this mod; not their code.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.class_9779;

/**
 * Starts the mod's client entrypoints from fabric.mod.json, puts the player in a world, then takes
 * input lines: frame, key N, type TEXT, click X Y, drag X Y, release X Y (left button).
 */
public final class Launcher {
    private static final class_9779 TICK_COUNTER = new class_9779() { };
    private static int mouseX;
    private static int mouseY;

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            input(line).forEach(System.out::println);
        }
    }

    public static void start() throws Exception {
        for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
        class_310.method_1551().field_1724 = new class_746();
    }

    /** New instances of the classes that fabric.mod.json lists under entrypoints.KEY. */
    public static List<Object> entrypoints(String key) throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Object> instances = new ArrayList<>();
        try (Reader metadata = new InputStreamReader(loader.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            for (JsonElement entrypoint : JsonParser.parseReader(metadata).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                // Each entry must be a plain class name string, built with its no-argument
                // constructor; Fabric Loader also accepts objects with an adapter and value, and
                // field or method references.
                instances.add(Class.forName(entrypoint.getAsString(), true, loader).getDeclaredConstructor().newInstance());
            }
        }
        return instances;
    }

    /** Hands one input line to the game; a frame answers with its draw calls. */
    public static List<String> input(String line) {
        class_310 client = class_310.method_1551();
        class_437 screen = client.field_1755;
        String[] words = line.trim().split(" ");
        switch (words[0]) {
            case "frame":
                // Each frame runs exactly one end-of-tick event before rendering, unlike the game,
                // which ticks 20 times a second whatever the frame rate.
                ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                class_332 context = new class_332();
                context.lines.add("-- frame");
                HudRenderCallback.EVENT.invoker().onHudRender(context, TICK_COUNTER);
                if (client.field_1755 != null) client.field_1755.method_25394(context, mouseX, mouseY, 0f);
                return context.lines;
            case "key":
                int key = Integer.parseInt(words[1]);
                if (screen != null) screen.keyPressed(key);
                else client.field_1690.keyBindings.stream().filter(binding -> binding.code == key).forEach(binding -> binding.press());
                return List.of();
            case "type":
                if (screen != null) line.substring(line.indexOf("type") + 5).chars().forEach(c -> screen.charTyped((char) c));
                return List.of();
            case "click":
            case "drag":
            case "release":
                int x = Integer.parseInt(words[1]);
                int y = Integer.parseInt(words[2]);
                if (screen != null) switch (words[0]) {
                    case "click" -> screen.method_25402(x, y, 0);
                    case "drag" -> screen.method_25403(x, y, 0, x - mouseX, y - mouseY);
                    default -> screen.method_25406(x, y, 0);
                }
                mouseX = x;
                mouseY = y;
                return List.of();
            default:
                return List.of("unknown input: " + line);
        }
    }
}
