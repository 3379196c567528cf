package net.fabricmc.api;

/** Stand-in for Fabric Loader's EnvType: not the loader. */
public enum EnvType {
    CLIENT,
    SERVER
}
