package dev.pelbebex.hsgchromatext.feature.palette.palettes.animated;

import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.config.palettes.CfgAnimated;
import dev.pelbebex.hsgchromatext.feature.palette.AnimatedPalette;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

/**
 * Single instance of an animated palette: a fixed colour table plus a cycle length taken from the
 * lava speed in cfgAnimated.
 */
public class Lava extends AnimatedPalette {
    public static final int MARK_RGB = 4866354;
    public static final Lava INSTANCE = new Lava(Lava.MARK_RGB, "Lava");
    /**
     * Four ints per row; the last row repeats the first, so the cycle loops without a jump.
     */
    private final int[][] colors =
            {
                    {16727296, 16748800, 16771584, 12000284},
                    {14494720, 16739584, 16761856, 9109504},
                    {16739904, 16755520, 16776960, 13959168},
                    {14494720, 16739584, 16761856, 9109504},
                    {16727296, 16748800, 16771584, 12000284}
            };

    private Lava(int markRgb, String name) {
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
                (int) (8000.0 / ModConfig.getInstance().cfgChromaText.cfgAnimated.lava);
    }

    @Override
    public ScreenPaletteConfig getConfigScreen(@Nullable Screen parentScreen) {
        CfgAnimated cfgAnimated = ModConfig.getInstance().cfgChromaText.cfgAnimated;
        return cfgAnimated.getConfigScreen(parentScreen, () -> cfgAnimated.lava, (newValue) -> cfgAnimated.lava = newValue, this);
    }
}
