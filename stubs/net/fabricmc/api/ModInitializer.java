// Stand-in for Fabric Loader's ModInitializer: the `main` entrypoint the host calls at start.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
