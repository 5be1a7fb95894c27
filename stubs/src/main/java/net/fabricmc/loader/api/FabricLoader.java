// Stand-in for Fabric Loader, written for this mod; not Fabric's code.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return () -> Path.of("config");
    }

    /** The config folder of the game directory, which is the working directory. */
    Path getConfigDir();
}
