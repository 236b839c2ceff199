package dev.pelbebex.hsgchromatext.feature.palette.palettes.animated;

import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.config.palettes.CfgAnimated;
import dev.pelbebex.hsgchromatext.feature.palette.AnimatedPalette;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

/**
 * Single instance of an animated palette: a fixed colour table plus a cycle length taken from the
 * frog speed in cfgAnimated.
 */
public class Frog extends AnimatedPalette {
    public static final int MARK_RGB = 4866352;
    public static final Frog INSTANCE = new Frog(Frog.MARK_RGB, "Frog");
    /**
     * Four ints per row; the last row repeats the first, so the cycle loops without a jump.
     */
    private final int[][] colors =
            {
                    {7798531, 6610199, 3369246, 12634675},
                    {9159498, 5025616, 1793568, 11514923},
                    {11730777, 51283, 3046706, 13491257},
                    {9159498, 5025616, 1793568, 11514923},
                    {7798531, 6610199, 3369246, 12634675}
            };

    private Frog(int markRgb, String name) {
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
                (int) (8000.0 / ModConfig.getInstance().cfgChromaText.cfgAnimated.frog);
    }

    @Override
    public ScreenPaletteConfig getConfigScreen(@Nullable Screen parentScreen) {
        CfgAnimated cfgAnimated = ModConfig.getInstance().cfgChromaText.cfgAnimated;
        return cfgAnimated.getConfigScreen(parentScreen, () -> cfgAnimated.frog, (newValue) -> cfgAnimated.frog = newValue, this);
    }
}
