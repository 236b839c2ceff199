/*
 * Base for text color palettes: it keeps a marker RGB, a display name and a GlyphModel built from
 * the given row and column counts. Sampling, buffer refresh and the configuration screen are left
 * to subclasses.
 */
package dev.pelbebex.hsgchromatext.feature.palette;

import dev.pelbebex.hsgchromatext.feature.render.GlyphModel;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

public abstract class ColorPalette {

    private final int markRgb;
    private final String name;
    private final GlyphModel model;

    protected ColorPalette(int markRgb, String name, int rows, int cols) {
        this.markRgb = markRgb;
        this.name = name;
        // The model is created once per palette and is handed out through getModel.
        this.model = new GlyphModel(rows, cols);
    }

    public int getMarkRgb() {
        return markRgb;
    }

    public String getName() {
        return name;
    }

    public GlyphModel getModel() {
        return model;
    }

    public abstract int sampleRgbOpaque(float matrixAnchorX, float matrixAnchorY, float matrixX, float matrixY, float fu, float fv, long timeMs);

    public abstract void refreshBuffer();

    public abstract ScreenPaletteConfig getConfigScreen(@Nullable Screen parent);

}
