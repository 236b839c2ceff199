package dev.pelbebex.hsgchromatext.feature.palette.palettes.animated;

import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.config.palettes.CfgAnimated;
import dev.pelbebex.hsgchromatext.feature.palette.AnimatedPalette;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

/**
 * Single instance of an animated palette: a fixed colour table plus a cycle length taken from the
 * ocean speed in cfgAnimated.
 */
public class Ocean extends AnimatedPalette {
    public static final int MARK_RGB = 4866358;
    public static final Ocean INSTANCE = new Ocean(Ocean.MARK_RGB, "Ocean");
    /**
     * Four ints per row; the last row repeats the first, so the cycle loops without a jump.
     */
    private final int[][] colors =
            {
                    {870305, 1668818, 4367861, 8444159},
                    {1402304, 2001125, 6600182, 4244735},
                    {870305, 2201331, 9489145, 45311},
                    {1402304, 2001125, 6600182, 4244735},
                    {870305, 1668818, 4367861, 8444159}
            };

    private Ocean(int markRgb, String name) {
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
                (int) (8000.0 / ModConfig.getInstance().cfgChromaText.cfgAnimated.ocean);
    }

    @Override
    public ScreenPaletteConfig getConfigScreen(@Nullable Screen parentScreen) {
        CfgAnimated cfgAnimated = ModConfig.getInstance().cfgChromaText.cfgAnimated;
        return cfgAnimated.getConfigScreen(parentScreen, () -> cfgAnimated.ocean, (newValue) -> cfgAnimated.ocean = newValue, this);
    }
}
