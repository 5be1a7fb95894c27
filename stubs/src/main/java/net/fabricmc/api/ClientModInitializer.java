// Stand-in for Fabric Loader's client entrypoint, written for this mod; not Fabric's code.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
