// Stand-in for Fabric Loader's environment type, written for this mod; not Fabric's code.
package net.fabricmc.api;

public enum EnvType {
    CLIENT
}
