// Stand-in for Mod Menu's ConfigScreenFactory: makes a mod's config screen over its parent.
package com.terraformersmc.modmenu.api;

import net.minecraft.client.gui.screen.Screen;

@FunctionalInterface
public interface ConfigScreenFactory<S extends Screen> {
    S create(Screen parent);
}
