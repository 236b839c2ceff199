/*
 * Gives each text sample one pseudo-random hue chosen from its anchor position, then cycles all
 * hues together over time at fixed saturation and brightness. sampleRgbOpaque quantizes the
 * anchor, hashes it with hash2D and maps the hash to a hue. refreshBuffer supplies only the cycle
 * length and must run first, since cycleTimeMs starts at zero.
 */
package dev.pelbebex.hsgchromatext.feature.palette.palettes;

import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.config.palettes.CfgStyle3;
import dev.pelbebex.hsgchromatext.feature.palette.ColorPalette;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import java.awt.Color;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

public class Style3 extends ColorPalette {

    public static final int MARK_RGB = 0x4A4127;

    public static final Style3 INSTANCE = new Style3(MARK_RGB, "Style3", 2, 2);

    private int cycleTimeMs;

    private Style3(final int markRgb, final String name, final int rows, final int cols) {
        super(markRgb, name, rows, cols);
    }

    @Override
    public int sampleRgbOpaque(final float matrixAnchorX, final float matrixAnchorY, final float matrixX, final float matrixY,
                               final float fu, final float fv, final long timeMs) {

        final float time = (float)(timeMs % this.cycleTimeMs) / this.cycleTimeMs;
        // Truncating to steps of 1/1024 gives samples that share an anchor the same color; anchor
        // 0.5 becomes 512.
        final int ix = (int)(matrixAnchorX * 1024.0f);
        final int iy = (int)(matrixAnchorY * 1024.0f);
        final int hash = hash2D(ix, iy);
        // maps the non-negative hash to [0, 1)
        final float hue = (hash & Integer.MAX_VALUE) * 0.46566129E-9f;
        return Color.HSBtoRGB(hue - time, 0.85f, 1.0f);
    }

    // integer hash of two coordinates
    private static int hash2D(int x, int y) {
        // Int multiplication wraps on overflow, and the xor-shifts fold high bits into low ones so
        // that nearby coordinates spread apart; anchor (0, 0) hashes to 0, which gives hue 0.
        int h = x * 374761393 + y * 668265263;
        h = h ^ (h >>> 13);
        h = h * 1274126177;
        h = h ^ (h >>> 16);
        return h;
    }

    @Override
    public void refreshBuffer() {
        final CfgStyle3 config = ModConfig.getInstance().cfgChromaText.cfgStyle3;
        this.cycleTimeMs = (int)(8000.0d / config.speedFactor);
    }

    @Override
    public ScreenPaletteConfig getConfigScreen(@Nullable final Screen parent) {
        return ModConfig.getInstance().cfgChromaText.cfgStyle3.getConfigScreen(parent);
    }
}
