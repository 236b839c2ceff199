/*
 * Colors text with a hue sweep around the matrix origin, so colors fan out like spokes and turn as
 * time advances. refreshBuffer caches the config in fields. It must run before sampleRgbOpaque,
 * because the modulo throws while cycleTimeMs is still zero.
 */
package dev.pelbebex.hsgchromatext.feature.palette.palettes;

import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.config.palettes.CfgStyle2;
import dev.pelbebex.hsgchromatext.feature.palette.ColorPalette;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import java.awt.Color;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

public class Style2 extends ColorPalette {

    public static final int MARK_RGB = 0x4A4128;

    public static final Style2 INSTANCE = new Style2(MARK_RGB, "Style2", 3, 3);

    private int cycleTimeMs;
    private float size;
    private float saturation;
    private float brightness;

    private Style2(final int markRgb, final String name, final int rows, final int cols) {
        super(markRgb, name, rows, cols);
    }

    @Override
    public int sampleRgbOpaque(final float matrixAnchorX, final float matrixAnchorY, final float matrixX, final float matrixY,
                               final float fu, final float fv, final long timeMs) {

        final float time = (float)(timeMs % this.cycleTimeMs) / this.cycleTimeMs;
        // hue follows the angle around the origin
        final float hue = (float)(Math.atan2(matrixY, matrixX) * this.size);
        // At cycle fraction t every point's hue drops by t, which turns the whole pattern by one
        // hue cycle per period.
        return Color.HSBtoRGB(hue - time, this.saturation, this.brightness);
    }

    @Override
    public void refreshBuffer() {
        final CfgStyle2 config = ModConfig.getInstance().cfgChromaText.cfgStyle2;
        this.cycleTimeMs = (int)(8000.0d / config.speedFactor);
        // The scale is per radian: size 2 gives 0.5, so a full turn spans π hue cycles.
        this.size = 1.0f / (float)config.size;
        this.saturation = (float)config.saturation;
        this.brightness = (float)config.brightness;
    }

    @Override
    public ScreenPaletteConfig getConfigScreen(@Nullable final Screen parent) {
        return ModConfig.getInstance().cfgChromaText.cfgStyle2.getConfigScreen(parent);
    }
}
