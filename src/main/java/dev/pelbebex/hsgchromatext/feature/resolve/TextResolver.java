/*
 * Recolors and rewrites text before it is drawn. Enchantment texts are matched whole against keys
 * built by init and get a configured number style and color. resolveCustom rewrites substrings of
 * a FormattedCharSequence with per-entry colors and replacement text. A color that is a key of
 * GlyphRenderer's paletteMap is stored in the style's shadow color instead, with shadow alpha 0x01
 * marking that no real shadow was set. resolveGlyphAndEffectArgb decodes that into final ARGB
 * values. init must run before resolveEnchantment, because enchantmentMap starts empty.
 */
package dev.pelbebex.hsgchromatext.feature.resolve;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import dev.pelbebex.hsgchromatext.config.CfgChromaText;
import dev.pelbebex.hsgchromatext.config.Custom;
import dev.pelbebex.hsgchromatext.config.Enchantment;
import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.feature.render.GlyphRenderer;
import dev.pelbebex.hsgchromatext.util.IMixinMutableComponent;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.resources.language.FormattedBidiReorder;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.util.ARGB;
import net.minecraft.util.FormattedCharSequence;

public class TextResolver {
    public static final TextResolver INSTANCE = new TextResolver();

    /**
     * A configured color of zero counts as unset: both resolveEnchantment and resolveCustom then
     * leave the style's color alone.
     */
    public static final int NULL_RGB = 0;
    /**
     * Shadow alpha byte 0x01, used as a marker. resolveGlyphAndEffectArgb then ignores that alpha
     * and draws shadows only when drawShadow is set.
     */
    public static final int GHOST_SHADOW_ALPHA_BITS = 0x1000000;

    /**
     * Keys are whole plain texts of the form name, space, Roman level, plus an optional suffix.
     * The map is filled by init and never cleared.
     */
    private final Object2ObjectOpenHashMap<String, EnchantmentLevel> enchantmentMap = new Object2ObjectOpenHashMap<>();

    /**
     * Writes all four fields of out on every path, so one holder can be reused without clearing.
     * The top byte of alphaFactorAndFallbackRgb is the overall alpha, and the low 24 bits are the
     * color used when the style has none.
     */
    public void resolveGlyphAndEffectArgb(
            GlyphAndEffectArgb out,
            Style style,
            int alphaFactorAndFallbackRgb,
            boolean drawShadow
    ) {
        final int alphaBits = alphaFactorAndFallbackRgb & 0xFF000000;
        final int fallbackRgb = alphaFactorAndFallbackRgb & 0x00FFFFFF;
        final int textRgb;
        var styleColor = style.getColor();
        if (styleColor != null) {
            textRgb = styleColor.getValue();
        } else {
            textRgb = fallbackRgb;
        }
        final Integer shadowColor = style.getShadowColor();
        if (shadowColor != null) {
            final int shadowAlphaBits = shadowColor & 0xFF000000;
            final int shadowRgb = shadowColor & 0x00FFFFFF;
            // This is the encoding written by resolveEnchantment and resolveCustom. The glyph
            // takes the palette rgb, while the effect keeps the text rgb.
            final boolean overrideShadowColor = GlyphRenderer.INSTANCE.paletteMap.containsKey(shadowRgb);

            if (overrideShadowColor) {
                out.glyphArgb = alphaBits | shadowRgb;
                out.effectArgb = alphaBits | textRgb;
                if (shadowAlphaBits == 0) {
                    out.glyphShadowArgb = 0;
                    out.effectShadowArgb = 0;
                } else if (shadowAlphaBits == GHOST_SHADOW_ALPHA_BITS) {
                    out.glyphShadowArgb = drawShadow ? alphaBits | 0x233666 : 0;
                    out.effectShadowArgb = drawShadow ? alphaBits | shadowRgb(textRgb) : 0;
                } else {
                    // The two alphas multiply; for example, overall 0xFF and shadow 0x80 give 1.0
                    // × 128/255 ≈ 0.50.
                    final float alphaFactor = (alphaBits >>> 24) / 255f;
                    final float shadowAlpha = (shadowAlphaBits >>> 24) / 255f;
                    out.glyphShadowArgb = ARGB.color(alphaFactor * shadowAlpha, 0x233666);
                    out.effectShadowArgb = ARGB.color(alphaFactor * shadowAlpha, shadowRgb(textRgb));
                }
            } else {
                out.glyphArgb = alphaBits | textRgb;
                out.effectArgb = out.glyphArgb;

                if (shadowAlphaBits == 0) {
                    out.glyphShadowArgb = 0;
                    out.effectShadowArgb = 0;
                } else {
                    final float alphaFactor = (alphaBits >>> 24) / 255f;
                    final float shadowAlpha = (shadowAlphaBits >>> 24) / 255f;
                    out.glyphShadowArgb = ARGB.color(alphaFactor * shadowAlpha, shadowRgb);
                    out.effectShadowArgb = out.glyphShadowArgb;
                }
            }
        } else {
            out.glyphArgb = alphaBits | textRgb;
            out.effectArgb = out.glyphArgb;
            // With no shadow color in the style, the shadow follows drawShadow and is the text
            // color at quarter brightness.
            out.glyphShadowArgb = drawShadow ? alphaBits | shadowRgb(textRgb) : 0;
            out.effectShadowArgb = out.glyphShadowArgb;
        }
    }

    /**
     * Quarters each channel by shifting it right by two, so 0xFF8040 becomes 0x3F2010. The alpha
     * byte is dropped, and callers OR it back in.
     */
    private int shadowRgb(int rgb) {
        return (((rgb >> 16) & 0xFF) >> 2) << 16 |
                        (((rgb >> 8) & 0xFF) >> 2) << 8 |
                        ((rgb & 0xFF) >> 2);
    }

    /**
     * Draws the raw string as a bidi-reordered sequence built from plain FormattedText rather than
     * as a Component. Paragraph direction comes from the current language.
     */
    public void bypassTextResolve(GuiGraphicsExtractor graphics, Font font, String str, int x, int y, int color, boolean dropShadow) {
        var ordered = FormattedBidiReorder.reorder(FormattedText.of(str), Language.getInstance().isDefaultRightToLeft());
        graphics.text(font, ordered, x, y, color, dropShadow);
    }

    /**
     * A Component is measured on its getVisualOrderText sequence. Any other FormattedText is
     * passed unchanged to the wrapped width operation.
     */
    public int fixTextWidth(Font instance, FormattedText text, Operation<Integer> original) {
        if (text instanceof Component component) {
            return instance.width(component.getVisualOrderText());
        } else {
            return original.call(instance, text);
        }
    }

    public void resolveEnchantment(List<Component> texts) {
        texts.forEach(this::resolveEnchantment);
    }

    public void resolveEnchantment(Component text) {
        // The mixin flag limits processing to once per component. Only the component and its
        // direct siblings are visited, and each must be a MutableComponent, or the cast throws.
        if (((IMixinMutableComponent) text).hsgchromatext$resolved()) return;
        resolveEnchantment((MutableComponent) text);
        for (Component sibling : text.getSiblings()) {
            resolveEnchantment((MutableComponent) sibling);
        }
        ((IMixinMutableComponent) text).hsgchromatext$setResolved(true);
    }

    private void resolveEnchantment(MutableComponent source) {
        if (source.getContents() instanceof PlainTextContents plainText) {
            final String text = plainText.text();
            var enchantmentLevel = enchantmentMap.get(text);
            // Only an exact whole-text match counts, so a text with any other prefix or suffix is
            // left alone.
            if (enchantmentLevel == null) return;
            var config = ModConfig.getInstance().cfgChromaText;
            if (config.applyCustomNumberStyle) {
                // For example, "Foo V, " with style index 1 becomes "Foo 5, ": the name and suffix
                // are kept and only the level text changes.
                var customNumberStyled = enchantmentLevel.name + " " + NumberStyles.STYLES.get(config.customNumberStyle).get(enchantmentLevel.levelEntry.level) + enchantmentLevel.suffix;
                var contents = PlainTextContents.create(customNumberStyled);
                ((IMixinMutableComponent) source).hsgchromatext$setPlainTextContents(contents);
            }
            var color = enchantmentLevel.levelEntry.color;
            // The color step runs whether or not the number style was swapped.
            if (color == NULL_RGB) return;

            // palette colors are carried in the shadow color so the glyph renderer can pick them up
            if (GlyphRenderer.INSTANCE.paletteMap.containsKey(color)) {
                // keep the alpha of an existing shadow color
                Integer shadowColor = source.getStyle().getShadowColor();
                if (shadowColor != null) {
                    // Example: palette color 0x123456 under an existing shadow 0x80000000 becomes
                    // 0x80123456; with no shadow it becomes 0x01123456.
                    color = (shadowColor & 0xFF000000) | (color & 0x00FFFFFF);
                } else {
                    // mark as ghost shadow
                    color = color | GHOST_SHADOW_ALPHA_BITS;
                }
                source.setStyle(source.getStyle().withShadowColor(color));
            } else {
                // MutableComponent.withColor updates this component's style in place.
                source.withColor(color);
            }
        }
    }

    /**
     * Returns the input sequence itself when there are no entries, the text is empty or nothing
     * matches. Otherwise it returns a new sequence that replays the rebuilt code points.
     */
    public FormattedCharSequence resolveCustom(FormattedCharSequence text) {
        List<Custom.Entry> customEntries = ModConfig.getInstance().cfgChromaText.custom.entries;
        if (customEntries.isEmpty()) return text;

        // Each entry is the UTF-16 offset of one code point in total; a surrogate pair at offset 2
        // gives offsets 0, 1, 2, 4.
        List<Integer> charOffsets = new ArrayList<>();
        List<StyledChar> inputSplits = new ArrayList<>();
        StringBuilder totalBuilder = new StringBuilder();
        text.accept((charPos, style, codepoint) -> {
            charOffsets.add(totalBuilder.length());
            inputSplits.add(new StyledChar(codepoint, style));
            totalBuilder.appendCodePoint(codepoint);
            return true;
        });

        String total = totalBuilder.toString();

        int totalCharLen = total.length();
        if (totalCharLen == 0) return text;

        boolean[] consumedChar = new boolean[totalCharLen];

        List<Match> matches = new ArrayList<>();

        // Entries are searched in config order, and each match marks its chars consumed, so where
        // keys overlap the earlier entry wins.
        for (Custom.Entry entry : customEntries) {
            String key = entry.key;
            if (key.isEmpty()) continue;

            int idxChar = 0;
            while ((idxChar = total.indexOf(key, idxChar)) != -1) {
                int endChar = idxChar + key.length();
                if (endChar > totalCharLen) break;

                // Rejects a match that starts on the low half of a surrogate pair or ends just
                // before one, since either would split a code point.
                if (idxChar > 0 && Character.isLowSurrogate(total.charAt(idxChar))) {
                    idxChar++;
                    continue;
                }
                if (endChar < totalCharLen && Character.isLowSurrogate(total.charAt(endChar))) {
                    idxChar++;
                    continue;
                }

                boolean overlap = false;
                for (int c = idxChar; c < endChar; c++) {
                    if (consumedChar[c]) {
                        overlap = true;
                        break;
                    }
                }
                // An earlier match already covers part of this span, so the search moves on by a
                // single char.
                if (overlap) {
                    idxChar++;
                    continue;
                }

                for (int c = idxChar; c < endChar; c++) {
                    consumedChar[c] = true;
                }
                matches.add(new Match(idxChar, endChar, entry.color, entry.replace));
                idxChar = endChar;
            }
        }

        if (matches.isEmpty()) return text;

        // Matches were collected entry by entry, so they are sorted by start to rebuild the text
        // from left to right.
        matches.sort(Comparator.comparingInt(m -> m.startChar));

        List<StyledChar> outputSplits = new ArrayList<>();

        int currentCharPos = 0;

        for (Match match : matches) {
            copyRangeUnconsumed(inputSplits, charOffsets, outputSplits, consumedChar, currentCharPos, match.startChar);
            int startCpIdx = charToCodePointIndex(charOffsets, match.startChar);

            // The whole match, replacement included, takes the style of its first code point.
            Style style = inputSplits.get(startCpIdx).style;

            if (match.color != NULL_RGB) {
                int color = match.color;
                if (GlyphRenderer.INSTANCE.paletteMap.containsKey(color)) {
                    Integer shadowColor = style.getShadowColor();
                    if (shadowColor != null) {
                        color = (shadowColor & 0xFF000000) | (color & 0x00FFFFFF);
                    } else {
                        color |= GHOST_SHADOW_ALPHA_BITS;
                    }
                    style = style.withShadowColor(color);
                } else {
                    style = style.withColor(color);
                }
            }

            if (match.replace.isEmpty()) {
                // Mapping endChar - 1 makes a trailing surrogate pair resolve to its own code
                // point index.
                int endCpIdx = charToCodePointIndex(charOffsets, match.endChar - 1);
                for (int cpIdx = startCpIdx; cpIdx <= endCpIdx; cpIdx++) {
                    StyledChar origin = inputSplits.get(cpIdx);
                    outputSplits.add(new StyledChar(origin.codepoint, style));
                }
            } else {
                String repText = match.replace;
                // The replacement is walked by code point, so a surrogate pair in it becomes one
                // StyledChar.
                int cpCount = repText.codePointCount(0, repText.length());
                for (int i = 0; i < cpCount; i++) {
                    int offset = repText.offsetByCodePoints(0, i);
                    int cp = repText.codePointAt(offset);
                    outputSplits.add(new StyledChar(cp, style));
                }
            }

            currentCharPos = match.endChar;
        }

        copyRangeUnconsumed(inputSplits, charOffsets, outputSplits, consumedChar, currentCharPos, totalCharLen);

        // Positions are recounted in UTF-16 chars over the rewritten output, and a false from the
        // consumer stops the replay.
        return output -> {
            int charPos = 0;
            for (StyledChar sc : outputSplits) {
                if (!output.accept(charPos, sc.style, sc.codepoint)) return false;
                charPos += Character.charCount(sc.codepoint);
            }
            return true;
        };
    }

    private void copyRangeUnconsumed(
            List<StyledChar> inputSplits,
            List<Integer> charOffsets,
            List<StyledChar> outputSplits,
            boolean[] consumedChar,
            int fromChar,
            int toChar
    ) {
        if (fromChar >= toChar) return;
        int startCpIdx = charToCodePointIndex(charOffsets, fromChar);
        int size = inputSplits.size();
        // Starts at the code point containing fromChar, stops at the first one starting at or
        // after toChar, and skips only code points whose chars are all consumed.
        for (int cpIdx = startCpIdx; cpIdx < size; cpIdx++) {
            int startChar = charOffsets.get(cpIdx);
            if (startChar >= toChar) break;

            int cp = inputSplits.get(cpIdx).codepoint;
            int charLen = Character.charCount(cp);
            int endChar = startChar + charLen;

            boolean allConsumed = true;
            for (int c = startChar; c < endChar; c++) {
                if (!consumedChar[c]) {
                    allConsumed = false;
                    break;
                }
            }
            if (!allConsumed) {
                StyledChar origin = inputSplits.get(cpIdx);
                outputSplits.add(new StyledChar(origin.codepoint, origin.style));
            }
        }
    }

    /**
     * Binary search for the last code point whose offset is at most charPos, which is the one
     * containing it. With offsets 0, 1, 2, 4 and charPos 3 it returns 2; an empty list gives 0.
     */
    private int charToCodePointIndex(
            List<Integer> charOffsets,
            int charPos
    ) {
        int left = 0;
        int right = charOffsets.size() - 1;
        int res = 0;
        while (left <= right) {
            int mid = (left + right) / 2;
            int val = charOffsets.get(mid);
            if (val <= charPos) {
                res = mid;
                left = mid + 1;
            } else {
                right = mid - 1;
            }
        }
        return res;
    }

    private record StyledChar(int codepoint, Style style) {}

    /**
     * Covers the UTF-16 range from startChar up to endChar. A color of NULL_RGB keeps the style's
     * color, and an empty replace keeps the original chars.
     */
    private record Match(int startChar, int endChar, int color, String replace) {}

    /**
     * suffix is the text that followed the level in the matched key, and it is appended again
     * after the new level text.
     */
    private record EnchantmentLevel(String name, Enchantment.LevelEntry levelEntry, String suffix) {}

    /**
     * Output of resolveGlyphAndEffectArgb; a shadow field of 0 has zero alpha.
     */
    public static class GlyphAndEffectArgb {
        public int glyphArgb;
        public int glyphShadowArgb;
        public int effectArgb;
        public int effectShadowArgb;
    }

    /**
     * Normal enchantments are added before ultimate ones, so for the same name and level the
     * ultimate entry overwrites. Each level gives four keys: bare, and with ", ", one newline or
     * two newlines appended. Nothing is removed, so a second call only adds or overwrites.
     */
    public void init() {
        CfgChromaText config = ModConfig.getInstance().cfgChromaText;
        List<Enchantment> all = new ArrayList<>();
        all.addAll(config.normalEnchantments);
        all.addAll(config.ultimateEnchantments);
        for (var enchantment : all) {
            for (var levelEntry : enchantment.entries) {
                var key = enchantment.name + " " + NumberStyles.ROMAN.get(levelEntry.level);
                enchantmentMap.put(key, new EnchantmentLevel(enchantment.name, levelEntry, ""));
                enchantmentMap.put(key + ", ", new EnchantmentLevel(enchantment.name, levelEntry, ", "));
                enchantmentMap.put(key + "\n", new EnchantmentLevel(enchantment.name, levelEntry, "\n"));
                enchantmentMap.put(key + "\n\n", new EnchantmentLevel(enchantment.name, levelEntry, "\n\n"));
            }
        }
    }

    private TextResolver() {}
}
