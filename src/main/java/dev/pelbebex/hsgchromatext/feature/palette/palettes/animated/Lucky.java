package dev.pelbebex.hsgchromatext.feature.palette.palettes.animated;

import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.config.palettes.CfgAnimated;
import dev.pelbebex.hsgchromatext.feature.palette.AnimatedPalette;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

/**
 * Single instance of an animated palette: a fixed colour table plus a cycle length taken from the
 * lucky speed in cfgAnimated.
 */
public class Lucky extends AnimatedPalette {
    public static final int MARK_RGB = 4866355;
    public static final Lucky INSTANCE = new Lucky(Lucky.MARK_RGB, "Lucky");
    /**
     * Four ints per row; the last row repeats the first, so the cycle loops without a jump.
     */
    private final int[][] colors =
            {
                    {51283, 16766464, 1793568, 16773494},
                    {3046706, 16755456, 58998, 16772696},
                    {6610199, 16761856, 41298, 16777101},
                    {3046706, 16755456, 58998, 16772696},
                    {51283, 16766464, 1793568, 16773494}
            };

    private Lucky(int markRgb, String name) {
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
                (int) (8000.0 / ModConfig.getInstance().cfgChromaText.cfgAnimated.lucky);
    }

    @Override
    public ScreenPaletteConfig getConfigScreen(@Nullable Screen parentScreen) {
        CfgAnimated cfgAnimated = ModConfig.getInstance().cfgChromaText.cfgAnimated;
        return cfgAnimated.getConfigScreen(parentScreen, () -> cfgAnimated.lucky, (newValue) -> cfgAnimated.lucky = newValue, this);
    }
}
