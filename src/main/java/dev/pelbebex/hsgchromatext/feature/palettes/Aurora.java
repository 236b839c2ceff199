package dev.pelbebex.hsgchromatext.feature.palettes;

import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.feature.ColorPalette;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import java.awt.Color;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

/**
 * Singleton palette. refreshBuffer must run before sample, since a cycleTimeMs of 0 makes the
 * modulo in sample throw ArithmeticException.
 */
public class Aurora extends ColorPalette {

    public static final int MARK_COLOR = 0xFF4A412B;
    public static final Aurora INSTANCE = new Aurora(MARK_COLOR, "Aurora");

    /**
     * Each row starts with the previous row's last color, and the last row repeats the first, so
     * neither the column blend nor the time blend jumps when the cycle restarts.
     */
    private final int[][] colors = new int[][] {
        new int[] { 2945212, 1635020, 454880, 320240, 1363967 },
        new int[] { 1363967, 2668799, 4365567, 6586111, 9199359 },
        new int[] { 9199359, 11551999, 13644024, 15214824, 16263376 },
        new int[] { 16263376, 16725172, 16731800, 16739452, 16747620 },
        new int[] { 16747620, 16756812, 16307256, 14216752, 11597888 },
        new int[] { 11597888, 8583264, 5567620, 3076264, 1632452 },
        new int[] { 1632452, 581084, 445424, 1225983, 2922751 },
        new int[] { 2922751, 5143295, 7887103, 10763512, 13379816 },
        new int[] { 13379816, 15082704, 16134832, 16731792, 16740464 },
        new int[] { 2945212, 1635020, 454880, 320240, 1363967 }
    };

    private int cycleTimeMs;

    private Aurora(final int markColor, final String name) {
        super(markColor, name);
    }

    // Bilinear: inner lerp along V (horizontal), outer lerp along T (vertical)
    // Horizontal: piecewise linear between neighbouring colors
    @Override
    public int sample(final float x, final float y, final float v, final long t) {
        var time = (float) (t % cycleTimeMs) / cycleTimeMs; // 0..1

        final int rows = colors.length; // 10
        final int cols = colors[0].length; // 5

        // ── VERTICAL (T) — determines which rows we interpolate between ──
        // Linear: each row fades into the next row
        float rowFloat = time * (rows - 1); // 0 .. rows-1
        // Example: time 0.5 gives rowFloat 4.5, which blends rows 4 and 5 with rowT 0.5. Time
        // stays below 1, so row1 is at most 9.
        int row0 = (int) Math.floor(rowFloat);
        int row1 = row0 + 1;
        float rowT = rowFloat - row0;

        // Wrap rows if 'time' goes beyond the last row
        row0 = row0 % rows;
        row1 = row1 % rows;

        // ── HORIZONTAL (V) — determines which columns we interpolate between ──
        float colFloat = v * (cols - 1); // 0 .. cols-1
        // Example: v = 1 gives colFloat 4; col1 wraps to 0 and colT is 0, so the last column is
        // returned unblended.
        int col0 = (int) Math.floor(colFloat);
        int col1 = col0 + 1;
        float colT = colFloat - col0;

        // Wrap columns if 'v' goes beyond the last column
        col0 = col0 % cols;
        col1 = col1 % cols;

        // ── INTERPOLATION BILINEAR ──
        int c00 = colors[row0][col0];
        int c01 = colors[row0][col1];
        int c10 = colors[row1][col0];
        int c11 = colors[row1][col1];

        // First interpolate horizontally (H) for both rows
        int row0Lerp = lerpShortestHSB(c00, c01, colT);
        int row1Lerp = lerpShortestHSB(c10, c11, colT);

        // Then interpolate vertically (T)
        return lerpShortestHSB(row0Lerp, row1Lerp, rowT);
    }

    @Override
    public void refreshBuffer() {
        // 8 s per cycle at speedFactor 1; speedFactor 2 gives 4000 ms.
        this.cycleTimeMs = (int) (8000 / ModConfig.getInstance().cfgChromaText.cfgAurora.speedFactor);
    }

    @Override
    public ScreenPaletteConfig getConfigScreen(@Nullable final Screen parent) {
        return ModConfig.getInstance().cfgChromaText.cfgAurora.getConfigScreen(parent);
    }

    private int lerpShortestHSB(final int colorA, final int colorB, final float t) {
        // The endpoints return the input unchanged and skip the HSB round trip.
        if (t <= 0f) return colorA;
        if (t >= 1f) return colorB;

        int sR = (colorA >> 16) & 0xFF;
        int sG = (colorA >> 8) & 0xFF;
        int sB = colorA & 0xFF;
        float[] startHsb = Color.RGBtoHSB(sR, sG, sB, null);

        int eR = (colorB >> 16) & 0xFF;
        int eG = (colorB >> 8) & 0xFF;
        int eB = colorB & 0xFF;
        float[] endHsb = Color.RGBtoHSB(eR, eG, eB, null);

        float h1 = startHsb[0], s1 = startHsb[1], b1 = startHsb[2];
        float h2 = endHsb[0], s2 = endHsb[1], b2 = endHsb[2];

        // Wrap the hue difference into [-0.5, 0.5] so the hue takes the
        // shorter way around the color circle, then wrap the result into [0, 1].
        float h;
        float dun = h2 - h1;
        // Example: hue 0.9 to 0.1 gives -0.8, corrected to +0.2; at t 0.75 h is 1.05, wrapped to
        // 0.05.
        if (dun > 0.5f) dun -= 1f;
        else if (dun < -0.5f) dun += 1f;
        h = h1 + dun * t;
        if (h < 0f) h += 1f;
        if (h > 1f) h -= 1f;

        float s = s1 + (s2 - s1) * t;
        float b = b1 + (b2 - b1) * t;
        return Color.HSBtoRGB(h, s, b);
    }

}
