package dev.pelbebex.hsgchromatext.feature.palette.palettes.animated;

import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.config.palettes.CfgAnimated;
import dev.pelbebex.hsgchromatext.feature.palette.AnimatedPalette;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

/**
 * Single instance of an animated palette: a fixed colour table plus a cycle length taken from the
 * oasis speed in cfgAnimated.
 */
public class Oasis extends AnimatedPalette {
    public static final int MARK_RGB = 4866357;
    public static final Oasis INSTANCE = new Oasis(Oasis.MARK_RGB, "Oasis");
    /**
     * Four ints per row; the last row repeats the first, so the cycle loops without a jump.
     */
    private final int[][] colors =
            {
                    {16769154, 5093036, 35195, 10586239},
                    {16766287, 8440772, 2533018, 12364452},
                    {16772275, 2533018, 26972, 9268835},
                    {16766287, 8440772, 2533018, 12364452},
                    {16769154, 5093036, 35195, 10586239}
            };

    private Oasis(int markRgb, String name) {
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
                (int) (8000.0 / ModConfig.getInstance().cfgChromaText.cfgAnimated.oasis);
    }

    @Override
    public ScreenPaletteConfig getConfigScreen(@Nullable Screen parentScreen) {
        CfgAnimated cfgAnimated = ModConfig.getInstance().cfgChromaText.cfgAnimated;
        return cfgAnimated.getConfigScreen(parentScreen, () -> cfgAnimated.oasis, (newValue) -> cfgAnimated.oasis = newValue, this);
    }
}
