package dev.pelbebex.hsgchromatext.feature.palette.palettes.animated;

import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.config.palettes.CfgAnimated;
import dev.pelbebex.hsgchromatext.feature.palette.AnimatedPalette;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

/**
 * Single instance of an animated palette: a fixed colour table plus a cycle length taken from the
 * redTulip speed in cfgAnimated.
 */
public class RedTulip extends AnimatedPalette {
    public static final int MARK_RGB = 4866360;
    public static final RedTulip INSTANCE = new RedTulip(RedTulip.MARK_RGB, "Red Tulip");
    /**
     * Four ints per row; the last row repeats the first, so the cycle loops without a jump.
     */
    private final int[][] colors =
            {
                    {13959168, 16717636, 3046706, 16747136},
                    {12000284, 16007990, 3706428, 16732754},
                    {16717636, 15022389, 4431943, 16764370},
                    {12000284, 16007990, 3706428, 16732754},
                    {13959168, 16717636, 3046706, 16747136}
            };

    private RedTulip(int markRgb, String name) {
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
                (int) (8000.0 / ModConfig.getInstance().cfgChromaText.cfgAnimated.redTulip);
    }

    @Override
    public ScreenPaletteConfig getConfigScreen(@Nullable Screen parentScreen) {
        CfgAnimated cfgAnimated = ModConfig.getInstance().cfgChromaText.cfgAnimated;
        return cfgAnimated.getConfigScreen(parentScreen, () -> cfgAnimated.redTulip, (newValue) -> cfgAnimated.redTulip = newValue, this);
    }
}
