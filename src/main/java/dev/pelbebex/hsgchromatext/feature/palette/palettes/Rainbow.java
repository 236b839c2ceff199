/*
 * Colors text with straight hue bands that cross the matrix plane at a configured angle and scroll
 * over time. refreshBuffer copies the rainbow config into fields, turning the angle into sine and
 * cosine so each sampleRgbOpaque call only multiplies. It must run before sampling, because
 * cycleTimeMs starts at zero and the modulo would throw.
 */
package dev.pelbebex.hsgchromatext.feature.palette.palettes;

import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.config.palettes.CfgRainbow;
import dev.pelbebex.hsgchromatext.feature.palette.ColorPalette;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import java.awt.Color;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

public class Rainbow extends ColorPalette {

    public static final int MARK_RGB = 0x4A412A;

    public static final Rainbow INSTANCE = new Rainbow(MARK_RGB, "Rainbow", 3, 3);

    private int cycleTimeMs;
    private float size;
    private float saturation;
    private float brightness;
    private float sin;
    private float cos;
    private float extraEffect;

    private Rainbow(final int markRgb, final String name, final int rows, final int cols) {
        super(markRgb, name, rows, cols);
    }

    @Override
    public int sampleRgbOpaque(final float matrixAnchorX, final float matrixAnchorY, final float matrixX, final float matrixY,
                               final float fu, final float fv, final long timeMs) {

        // Cycle fraction: speedFactor 2 gives a 4000 ms cycle, so timeMs 5000 yields 0.25.
        final float time = (float)(timeMs % this.cycleTimeMs) / this.cycleTimeMs;
        // hue runs along the configured angle
        final float hue = (matrixX * this.sin + matrixY * this.cos) * this.size;
        // HSBtoRGB keeps only the fractional part of the hue and sets full alpha, so the bands
        // repeat; fv scaled by extraEffect shifts the hue further.
        return Color.HSBtoRGB(hue - time - fv * this.extraEffect, this.saturation, this.brightness);
    }

    @Override
    public void refreshBuffer() {
        final CfgRainbow config = ModConfig.getInstance().cfgChromaText.cfgRainbow;
        this.cycleTimeMs = (int)(8000.0d / config.speedFactor);
        // Size 1 gives 0.01 hue per unit, a full hue cycle every 100 units along the angle.
        this.size = 0.01f / (float)config.size;
        this.saturation = (float)config.saturation;
        this.brightness = (float)config.brightness;
        final double angleRad = Math.toRadians(config.angle);
        this.sin = (float)Math.sin(angleRad);
        this.cos = (float)Math.cos(angleRad);
        this.extraEffect = (float)config.extraEffect;
    }

    @Override
    public ScreenPaletteConfig getConfigScreen(@Nullable final Screen parent) {
        return ModConfig.getInstance().cfgChromaText.cfgRainbow.getConfigScreen(parent);
    }
}
