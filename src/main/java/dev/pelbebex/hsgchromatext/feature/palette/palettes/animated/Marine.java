package dev.pelbebex.hsgchromatext.feature.palette.palettes.animated;

import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.config.palettes.CfgAnimated;
import dev.pelbebex.hsgchromatext.feature.palette.AnimatedPalette;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

/**
 * Single instance of an animated palette: a fixed colour table plus a cycle length taken from the
 * marine speed in cfgAnimated.
 */
public class Marine extends AnimatedPalette {
    public static final int MARK_RGB = 4866356;
    public static final Marine INSTANCE = new Marine(Marine.MARK_RGB, "Marine");
    /**
     * Four ints per row; the last row repeats the first, so the cycle loops without a jump.
     */
    private final int[][] colors =
            {
                    {24676, 33679, 5099745, 87963},
                    {26972, 38823, 8445674, 161725},
                    {19776, 2541274, 11725810, 87963},
                    {26972, 38823, 8445674, 161725},
                    {24676, 33679, 5099745, 87963}
            };

    private Marine(int markRgb, String name) {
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
                (int) (8000.0 / ModConfig.getInstance().cfgChromaText.cfgAnimated.marine);
    }

    @Override
    public ScreenPaletteConfig getConfigScreen(@Nullable Screen parentScreen) {
        CfgAnimated cfgAnimated = ModConfig.getInstance().cfgChromaText.cfgAnimated;
        return cfgAnimated.getConfigScreen(parentScreen, () -> cfgAnimated.marine, (newValue) -> cfgAnimated.marine = newValue, this);
    }
}
