// Stand-in for Fabric Loader's environment annotation, written for this mod; not Fabric's code.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
