package net.fabricmc.api;

/** Stand-in for Fabric Loader's ClientModInitializer: not the loader. The host calls it for each "client" entrypoint. */
public interface ClientModInitializer {
    void onInitializeClient();
}
