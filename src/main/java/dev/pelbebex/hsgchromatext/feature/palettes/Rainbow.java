/*
 * Maps a text position and a time to a color whose hue changes along a configured direction and
 * scrolls over time. refreshBuffer copies speed, repeat length, saturation, brightness and the
 * angle's sine and cosine from the config into fields, and sample reads only those fields.
 * refreshBuffer must therefore run before sample; while cycleTimeMs is still zero, the remainder
 * in sample throws ArithmeticException.
 */
package dev.pelbebex.hsgchromatext.feature.palettes;

import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.config.palettes.CfgRainbow;
import dev.pelbebex.hsgchromatext.feature.ColorPalette;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import java.awt.Color;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

public class Rainbow extends ColorPalette {

    public static final int MARK_COLOR = 0xFF4A412A;
    public static final Rainbow INSTANCE = new Rainbow(MARK_COLOR, "Rainbow");

    private int cycleTimeMs;
    private int repeatUnit;
    private float saturation;
    private float brightness;
    private float sin;
    private float cos;

    private Rainbow(final int markColor, final String name) {
        super(markColor, name);
    }

    @Override
    public int sample(final float x, final float y, final float v, final long t) {
        var time = (float) (t % cycleTimeMs) / cycleTimeMs; // 0..1
        // At angle 0, sin is 0 and cos is 1, so dir is just y.
        var dir = (x * sin + y * cos);
        // The float remainder keeps the sign of dir, so h lies in (-1, 1); with repeatUnit 100 and
        // dir 150, h is 0.5.
        var h = (dir % repeatUnit) / repeatUnit;
        // HSBtoRGB uses only the fractional part of the hue, so negative values wrap, and
        // subtracting time shifts the bands by one full repeat per cycle.
        return Color.HSBtoRGB(h - time, saturation, brightness);
    }

    @Override
    public void refreshBuffer() {
        CfgRainbow palCfg = ModConfig.getInstance().cfgChromaText.cfgRainbow;
        this.cycleTimeMs = (int) (8000 / palCfg.speedFactor); // 8s at speedFactor 1
        this.repeatUnit = palCfg.repeatUnit;
        this.saturation = (float) palCfg.saturation;
        this.brightness = (float) palCfg.brightness;

        // The hue changes along the direction (sin, cos) of the configured angle
        var angleRad = Math.toRadians(palCfg.angle);
        this.sin = (float) Math.sin(angleRad);
        this.cos = (float) Math.cos(angleRad);
    }

    @Override
    public ScreenPaletteConfig getConfigScreen(@Nullable final Screen parent) {
        return ModConfig.getInstance().cfgChromaText.cfgRainbow.getConfigScreen(parent);
    }

}
