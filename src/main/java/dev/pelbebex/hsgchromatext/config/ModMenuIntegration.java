/*
 * Gives Mod Menu a config screen factory: the ScreenModConfig constructor, called with the parent
 * screen.
 */
package dev.pelbebex.hsgchromatext.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.pelbebex.hsgchromatext.screen.ScreenModConfig;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ScreenModConfig::new;
    }
}
