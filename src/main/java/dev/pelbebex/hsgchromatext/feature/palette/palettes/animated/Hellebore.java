package dev.pelbebex.hsgchromatext.feature.palette.palettes.animated;

import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.config.palettes.CfgAnimated;
import dev.pelbebex.hsgchromatext.feature.palette.AnimatedPalette;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

/**
 * Single instance of an animated palette: a fixed colour table plus a cycle length taken from the
 * hellebore speed in cfgAnimated.
 */
public class Hellebore extends AnimatedPalette {
    public static final int MARK_RGB = 4866353;
    public static final Hellebore INSTANCE = new Hellebore(Hellebore.MARK_RGB, "Hellebore");
    /**
     * Four ints per row; the last row repeats the first, so the cycle loops without a jump.
     */
    private final int[][] colors =
            {
                    {9315498, 11342935, 16301008, 4854924},
                    {12216520, 12720219, 16573676, 6953882},
                    {10233776, 15277667, 15984117, 8069026},
                    {12216520, 12720219, 16573676, 6953882},
                    {9315498, 11342935, 16301008, 4854924}
            };

    private Hellebore(int markRgb, String name) {
        super(markRgb, name);
    }

    @Override
    protected int[][] getColors() {
        return this.colors;
    }

    @Override
    public void refreshBuffer() {
        super.refreshBuffer();
        this.cycleTimeMs =
                (int) (8000.0 / ModConfig.getInstance().cfgChromaText.cfgAnimated.hellebore);
    }

    @Override
    public ScreenPaletteConfig getConfigScreen(@Nullable Screen parentScreen) {
        CfgAnimated cfgAnimated = ModConfig.getInstance().cfgChromaText.cfgAnimated;
        return cfgAnimated.getConfigScreen(parentScreen, () -> cfgAnimated.hellebore, (newValue) -> cfgAnimated.hellebore = newValue, this);
    }
}
