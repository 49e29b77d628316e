/*
 * Registers the mod's config class with AutoConfig at start, which loads the saved JSON settings
 * or writes and uses defaults.
 */
package mod.lwhrvw.astrocraft;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;
import net.fabricmc.api.ModInitializer;

import mod.lwhrvw.astrocraft.config.AstrocraftConfig;

public class Astrocraft implements ModInitializer {

    @Override
    public void onInitialize() {
        AutoConfig.register(AstrocraftConfig.class, GsonConfigSerializer::new);
    }
}
