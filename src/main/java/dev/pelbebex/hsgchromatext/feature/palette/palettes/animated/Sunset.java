package dev.pelbebex.hsgchromatext.feature.palette.palettes.animated;

import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.config.palettes.CfgAnimated;
import dev.pelbebex.hsgchromatext.feature.palette.AnimatedPalette;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

/**
 * Single instance of an animated palette: a fixed colour table plus a cycle length taken from the
 * sunset speed in cfgAnimated.
 */
public class Sunset extends AnimatedPalette {
    public static final int MARK_RGB = 4866362;
    public static final Sunset INSTANCE = new Sunset(Sunset.MARK_RGB, "Sunset");
    /**
     * Four ints per row; the last row repeats the first, so the cycle loops without a jump.
     */
    private final int[][] colors =
            {
                    {16740096, 16747109, 12216520, 2635155},
                    {16752640, 16740419, 11225020, 3162015},
                    {16763432, 16011550, 9315498, 1713022},
                    {16752640, 16740419, 11225020, 3162015},
                    {16740096, 16747109, 12216520, 2635155}
            };

    private Sunset(int markRgb, String name) {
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
                (int) (8000.0 / ModConfig.getInstance().cfgChromaText.cfgAnimated.sunset);
    }

    @Override
    public ScreenPaletteConfig getConfigScreen(@Nullable Screen parentScreen) {
        CfgAnimated cfgAnimated = ModConfig.getInstance().cfgChromaText.cfgAnimated;
        return cfgAnimated.getConfigScreen(parentScreen, () -> cfgAnimated.sunset, (newValue) -> cfgAnimated.sunset = newValue, this);
    }
}
