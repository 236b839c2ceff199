package dev.pelbebex.hsgchromatext.feature.palette;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import net.minecraft.client.gui.screens.Screen;

import org.junit.jupiter.api.Test;

class AnimatedPaletteTest {
    /** Two frames of two nodes: red to blue, then green to green; a 1000 ms cycle. */
    private static final AnimatedPalette PALETTE = new AnimatedPalette(0x123456, "Test") {
        {
            cycleTimeMs = 1000;
            refreshBuffer();
        }

        @Override
        protected int[][] getColors() {
            return new int[][]{{0xFF0000, 0x0000FF}, {0x00FF00, 0x00FF00}};
        }

        @Override
        public ScreenPaletteConfig getConfigScreen(Screen parent) {
            return null;
        }
    };

    private static int sample(float fv, long timeMs) {
        return PALETTE.sampleRgbOpaque(0, 0, 0, 0, 0, fv, timeMs) & 0xFFFFFF;
    }

    @Test
    void nodesBlendAlongFvTheShortWayRoundTheHue() {
        assertEquals(0xFF0000, sample(0f, 0));
        assertEquals(0x0000FF, sample(1f, 0));
        // Red (hue 0) to blue (hue 2/3) goes back through magenta, not forward through green.
        assertEquals(0xFF00FF, sample(0.5f, 0));
    }

    @Test
    void framesBlendOverTheCycleAndWrap() {
        // Half way from red (hue 0) to green (hue 1/3) is yellow.
        assertEquals(0xFFFF00, sample(0f, 500));
        assertEquals(sample(0f, 0), sample(0f, 1000));
    }
}
