package dev.pelbebex.hsgchromatext.feature.palette.palettes.animated;

import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.config.palettes.CfgAnimated;
import dev.pelbebex.hsgchromatext.feature.palette.AnimatedPalette;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

/**
 * Single instance of an animated palette: a fixed colour table plus a cycle length taken from the
 * forest speed in cfgAnimated.
 */
public class Forest extends AnimatedPalette {
    public static final int MARK_RGB = 4866351;
    public static final Forest INSTANCE = new Forest(Forest.MARK_RGB, "Forest");
    /**
     * Four ints per row; the last row repeats the first, so the cycle loops without a jump.
     */
    private final int[][] colors =
            {
                    {1793568, 3046706, 5606191, 7162945},
                    {3369246, 4431943, 8172354, 9268835},
                    {3046706, 6732650, 10275941, 6111287},
                    {3369246, 4431943, 8172354, 9268835},
                    {1793568, 3046706, 5606191, 7162945}
            };

    private Forest(int markRgb, String name) {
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
                (int) (8000.0 / ModConfig.getInstance().cfgChromaText.cfgAnimated.forest);
    }

    @Override
    public ScreenPaletteConfig getConfigScreen(@Nullable Screen parentScreen) {
        CfgAnimated cfgAnimated = ModConfig.getInstance().cfgChromaText.cfgAnimated;
        return cfgAnimated.getConfigScreen(parentScreen, () -> cfgAnimated.forest, (newValue) -> cfgAnimated.forest = newValue, this);
    }
}
