package dev.pelbebex.hsgchromatext.feature.palette.palettes.animated;

import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.config.palettes.CfgAnimated;
import dev.pelbebex.hsgchromatext.feature.palette.AnimatedPalette;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

/**
 * Single instance of an animated palette: a fixed colour table plus a cycle length taken from the
 * rose speed in cfgAnimated.
 */
public class Rose extends AnimatedPalette {
    public static final int MARK_RGB = 4866361;
    public static final Rose INSTANCE = new Rose(Rose.MARK_RGB, "Rose");
    /**
     * Four ints per row; the last row repeats the first, so the cycle loops without a jump.
     */
    private final int[][] colors =
            {
                    {15277667, 16027569, 11342935, 16573676},
                    {15483002, 16301008, 12720219, 15753874},
                    {14162784, 16744619, 8916559, 16573676},
                    {15483002, 16301008, 12720219, 15753874},
                    {15277667, 16027569, 11342935, 16573676}
            };

    private Rose(int markRgb, String name) {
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
                (int) (8000.0 / ModConfig.getInstance().cfgChromaText.cfgAnimated.rose);
    }

    @Override
    public ScreenPaletteConfig getConfigScreen(@Nullable Screen parentScreen) {
        CfgAnimated cfgAnimated = ModConfig.getInstance().cfgChromaText.cfgAnimated;
        return cfgAnimated.getConfigScreen(parentScreen, () -> cfgAnimated.rose, (newValue) -> cfgAnimated.rose = newValue, this);
    }
}
