/*
 * Base for the chroma palettes: each has a mark color, which GlyphRenderDispatcher uses as the key
 * that selects it for a glyph, plus a name, a per-vertex color sampler and a config screen.
 */
package dev.pelbebex.hsgchromatext.feature;

import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

public abstract class ColorPalette {

    private final int markColor;
    private final String name;

    protected ColorPalette(int markColor, String name) {
        this.markColor = markColor;
        this.name = name;
    }

    public int getMarkColor() {
        return markColor;
    }

    public String getName() {
        return name;
    }

    public abstract int sample(float x, float y, float v, long currentTimeMillis);

    public abstract void refreshBuffer();

    public abstract ScreenPaletteConfig getConfigScreen(@Nullable Screen parent);

}
