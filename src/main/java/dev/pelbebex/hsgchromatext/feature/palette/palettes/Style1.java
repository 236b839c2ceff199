/*
 * Colors text with concentric hue rings centred on the matrix origin that drift outward over time.
 * refreshBuffer caches this style's config values in fields. It must run before sampleRgbOpaque,
 * since a zero cycleTimeMs makes the modulo throw.
 */
package dev.pelbebex.hsgchromatext.feature.palette.palettes;

import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.config.palettes.CfgStyle1;
import dev.pelbebex.hsgchromatext.feature.palette.ColorPalette;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import java.awt.Color;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

public class Style1 extends ColorPalette {

    public static final int MARK_RGB = 0x4A4129;

    public static final Style1 INSTANCE = new Style1(MARK_RGB, "Style1", 3, 3);

    private int cycleTimeMs;
    private float size;
    private float saturation;
    private float brightness;

    private Style1(final int markRgb, final String name, final int rows, final int cols) {
        super(markRgb, name, rows, cols);
    }

    @Override
    public int sampleRgbOpaque(final float matrixAnchorX, final float matrixAnchorY, final float matrixX, final float matrixY,
                               final float fu, final float fv, final long timeMs) {

        // Cycle fraction: speedFactor 1 gives an 8000 ms cycle, so timeMs 12000 yields 0.5.
        final float time = (float)(timeMs % this.cycleTimeMs) / this.cycleTimeMs;
        // hue grows with the distance from the origin
        final float hue = (float)Math.sqrt(matrixX * matrixX + matrixY * matrixY) * this.size;
        // HSBtoRGB uses only the fraction of the hue, so with size 1 a point at distance 100 has
        // hue 1.0 and matches the color at the origin.
        return Color.HSBtoRGB(hue - time, this.saturation, this.brightness);
    }

    @Override
    public void refreshBuffer() {
        final CfgStyle1 config = ModConfig.getInstance().cfgChromaText.cfgStyle1;
        this.cycleTimeMs = (int)(8000.0d / config.speedFactor);
        // Larger configured sizes widen the rings: size 2 gives 0.005, one hue cycle per 200
        // units.
        this.size = 0.01f / (float)config.size;
        this.saturation = (float)config.saturation;
        this.brightness = (float)config.brightness;
    }

    @Override
    public ScreenPaletteConfig getConfigScreen(@Nullable final Screen parent) {
        return ModConfig.getInstance().cfgChromaText.cfgStyle1.getConfigScreen(parent);
    }
}
