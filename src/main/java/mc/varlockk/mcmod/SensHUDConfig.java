/*
 * One shared INSTANCE holds the flag and position; load replaces it with a Gson-parsed copy of the
 * file, and save writes it back pretty-printed.
 */
package mc.varlockk.mcmod;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * The mod's settings, kept as JSON in senshud.json in Fabric's config folder.
 */
@Environment(EnvType.CLIENT)
public class SensHUDConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Not final because load swaps in a new object, so read INSTANCE afresh instead of keeping a
     * reference to it.
     */
    public static SensHUDConfig INSTANCE = new SensHUDConfig();

    public boolean enabled = true;
    public int posX = 6;
    public int posY = 6;

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("senshud.json");
    }

    /** A missing file, or one that cannot be read or parsed, leaves the config as it is. */
    public static void load() {
        Path file = file();
        if (!Files.exists(file)) return;
        try (Reader reader = Files.newBufferedReader(file)) {
            SensHUDConfig loaded = GSON.fromJson(reader, SensHUDConfig.class);
            // Gson returns null for an empty file; keys missing from the JSON keep the field
            // defaults, since Gson builds the object with the no-argument constructor.
            if (loaded != null) INSTANCE = loaded;
        } catch (IOException | RuntimeException e) {
            System.err.println("SensHUD: could not read " + file + ", keeping the defaults: " + e);
        }
    }

    public static void save() {
        Path file = file();
        try {
            // A failed save is only printed; nothing is thrown to the caller.
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(INSTANCE));
        } catch (IOException e) {
            System.err.println("SensHUD: could not write " + file + ": " + e);
        }
    }
}
