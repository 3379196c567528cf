package net.fabricmc.api;

/** Stand-in for Fabric Loader's ModInitializer: not the loader. The host calls it for each "main" entrypoint. */
public interface ModInitializer {
    void onInitialize();
}
