package dev.pelbebex.hsgchromatext.feature.palette.palettes.animated;

import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.config.palettes.CfgAnimated;
import dev.pelbebex.hsgchromatext.feature.palette.AnimatedPalette;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

/**
 * Single instance of an animated palette: a fixed colour table plus a cycle length taken from the
 * pastel speed in cfgAnimated.
 */
public class Pastel extends AnimatedPalette {
    public static final int MARK_RGB = 4866359;
    public static final Pastel INSTANCE = new Pastel(Pastel.MARK_RGB, "Pastel");
    /**
     * Four ints per row; the last row repeats the first, so the cycle loops without a jump.
     */
    private final int[][] colors =
            {
                    {16757690, 16768954, 16777146, 12255177},
                    {12247551, 16757690, 16768954, 14728164},
                    {14728164, 12255177, 12247551, 16777146},
                    {12247551, 16757690, 16768954, 14728164},
                    {16757690, 16768954, 16777146, 12255177}
            };

    private Pastel(int markRgb, String name) {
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
                (int) (8000.0 / ModConfig.getInstance().cfgChromaText.cfgAnimated.pastel);
    }

    @Override
    public ScreenPaletteConfig getConfigScreen(@Nullable Screen parentScreen) {
        CfgAnimated cfgAnimated = ModConfig.getInstance().cfgChromaText.cfgAnimated;
        return cfgAnimated.getConfigScreen(parentScreen, () -> cfgAnimated.pastel, (newValue) -> cfgAnimated.pastel = newValue, this);
    }
}
