// Stand-in for Minecraft: a fixed-width font. Text is laid out glyph by glyph; each character's
// colour step gives its glyph colour and shadow colour, and an effect for underline or
// strikethrough.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.font.glyphs.BakedSheetGlyph;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.ARGB;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.FormattedCharSink;

public class Font {
    private final Map<Integer, BakedSheetGlyph> glyphs = new HashMap<>();

    private BakedSheetGlyph getGlyph(int codepoint) {
        // Every glyph here is the same 5-by-8 box, and its sheet cell comes from the codepoint's
        // low eight bits, while Minecraft's glyphs come from the loaded font providers.
        return glyphs.computeIfAbsent(codepoint, cp -> {
            float u0 = (cp & 15) / 16.0f;
            float v0 = ((cp >> 4) & 15) / 16.0f;
            return new BakedSheetGlyph(u0, u0 + 1 / 16.0f, v0, v0 + 1 / 16.0f, 0.0f, 5.0f, 0.0f, 8.0f);
        });
    }

    private static float advance(int codepoint, Style style) {
        // Every non-space character advances 6 here (7 when bold) and a space advances 4, while
        // Minecraft's font takes each glyph's own advance from its font set.
        return (codepoint == ' ' ? 4.0f : 6.0f) + (style.isBold() ? 1.0f : 0.0f);
    }

    public int width(FormattedText text) {
        float[] width = {0};
        text.visit((style, string) -> {
            string.codePoints().forEach(cp -> width[0] += advance(cp, style));
            return true;
        }, Style.EMPTY);
        return (int) Math.ceil(width[0]);
    }

    public int width(FormattedCharSequence text) {
        float[] width = {0};
        text.accept((position, style, cp) -> {
            width[0] += advance(cp, style);
            return true;
        });
        return (int) Math.ceil(width[0]);
    }

    public PreparedTextBuilder prepareText(FormattedCharSequence text, float x, float y, int color, boolean drawShadow) {
        PreparedTextBuilder builder = new PreparedTextBuilder(x, y, color, drawShadow);
        text.accept(builder);
        return builder;
    }

    public class PreparedTextBuilder implements FormattedCharSink {
        private float x;
        private final float y;
        private final int color;
        private final boolean drawShadow;
        public final List<BakedSheetGlyph.GlyphInstance> glyphInstances = new ArrayList<>();
        public final List<Integer> codepoints = new ArrayList<>();
        public final List<Effect> effects = new ArrayList<>();

        PreparedTextBuilder(float x, float y, int color, boolean drawShadow) {
            this.x = x;
            this.y = y;
            this.color = color;
            this.drawShadow = drawShadow;
        }

        @Override
        public boolean accept(int position, Style style, int codepoint) {
            int textColor = getTextColor(style);
            int shadowColor = getShadowColor(style, textColor);
            float advance = advance(codepoint, style);
            glyphInstances.add(getGlyph(codepoint).createGlyph(x, y, textColor, shadowColor, style, style.isBold() ? 1.0f : 0.0f, 1.0f));
            codepoints.add(codepoint);
            if (style.isStrikethrough()) addEffect(x - 1.0f, y + 3.5f, x + advance, y + 4.5f, textColor, shadowColor);
            if (style.isUnderlined()) addEffect(x - 1.0f, y + 8.0f, x + advance, y + 9.0f, textColor, shadowColor);
            x += advance;
            return true;
        }

        /** The style's colour with the draw's alpha, or the draw's colour when the style has none. */
        private int getTextColor(Style style) {
            return style.getColor() != null ? ARGB.color(ARGB.alpha(color), style.getColor().getValue()) : color;
        }

        /** The style's shadow colour scaled by the draw's alpha, else a quarter-bright shadow if asked. */
        private int getShadowColor(Style style, int textColor) {
            Integer shadow = style.getShadowColor();
            if (shadow != null) {
                return ARGB.color(ARGB.alpha(textColor) / 255.0f * (ARGB.alpha(shadow) / 255.0f), shadow);
            }
            return drawShadow ? ARGB.scaleRGB(textColor, 0.25f) : 0;
        }

        private void addEffect(float x0, float y0, float x1, float y1, int color, int shadowColor) {
            effects.add(new Effect(x0, y0, x1, y1, color, shadowColor));
        }
    }

    /** An underline or strikethrough rectangle with its colours. */
    public record Effect(float x0, float y0, float x1, float y1, int color, int shadowColor) {
    }
}
