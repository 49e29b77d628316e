/*
 * Gives Mod Menu a factory that builds the AutoConfig settings screen for this mod's config over
 * the screen it opens from.
 */
package mod.lwhrvw.astrocraft.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;
import me.shedaniel.autoconfig.AutoConfig;

public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The screen is built from the registered holder, so the config must have been registered
        // at start before this factory is used.
        return parent -> AutoConfig.getConfigScreen(AstrocraftConfig.class, parent).get();
    }
}
