/*
 * Unit tests for TextResolver.INSTANCE, in two groups. GlyphAndEffectArgb checks how a style's
 * colour, its shadow colour and the caller's fallback ARGB are split into glyph and effect
 * colours, with their shadows. CustomMap checks how the custom text map recolours and replaces
 * code points in a FormattedCharSequence.
 */
package dev.pelbebex.hsgchromatext.feature.resolve;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.pelbebex.hsgchromatext.config.Custom;
import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.Rainbow;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TextResolverTest {
    private static final TextResolver RESOLVER = TextResolver.INSTANCE;

    @Nested
    class GlyphAndEffectArgb {
        /**
         * One result holder per test instance; each resolve call overwrites all four of its
         * fields.
         */
        private final TextResolver.GlyphAndEffectArgb out = new TextResolver.GlyphAndEffectArgb();

        /**
         * Returns the colours in a fixed order: glyph, glyph shadow, effect, effect shadow.
         */
        private List<Integer> resolve(Style style, int alphaAndFallback, boolean drawShadow) {
            RESOLVER.resolveGlyphAndEffectArgb(out, style, alphaAndFallback, drawShadow);
            return List.of(out.glyphArgb, out.glyphShadowArgb, out.effectArgb, out.effectShadowArgb);
        }

        @Test
        void withoutShadowColourTheShadowIsAQuarterOfTheTextAndOnlyWhenAsked() {
            // Each channel of 80C040 shifted right by two gives 203010, taking alpha from the
            // fallback; with no style colour the fallback 0x80123456 is used, and both shadows are
            // 0 when no shadow is asked for.
            assertEquals(List.of(0xFF80C040, 0xFF203010, 0xFF80C040, 0xFF203010), resolve(Style.EMPTY.withColor(0x80C040), 0xFFFFFFFF, true));
            assertEquals(List.of(0x80123456, 0, 0x80123456, 0), resolve(Style.EMPTY, 0x80123456, false));
        }

        @Test
        void paletteShadowColourMovesTheMarkToTheGlyphAndTheTextToTheEffects() {
            // With the ghost alpha bits, the glyph takes the palette mark at full alpha while
            // underline-type effects keep the red text and its quarter 3F0000.
            Style ghost = Style.EMPTY.withColor(0xFF0000).withShadowColor(TextResolver.GHOST_SHADOW_ALPHA_BITS | Rainbow.MARK_RGB);
            assertEquals(List.of(0xFF000000 | Rainbow.MARK_RGB, 0xFF233666, 0xFFFF0000, 0xFF3F0000), resolve(ghost, 0xFFFFFFFF, true));
            assertEquals(List.of(0xFF000000 | Rainbow.MARK_RGB, 0, 0xFFFF0000, 0), resolve(ghost, 0xFFFFFFFF, false));
            // A mark with alpha 0 still moves the mark to the glyph, but no shadow is drawn even
            // when one is asked for.
            Style noShadow = Style.EMPTY.withShadowColor(Rainbow.MARK_RGB);
            assertEquals(List.of(0xFF000000 | Rainbow.MARK_RGB, 0, 0xFFFFFFFF, 0), resolve(noShadow, 0xFFFFFFFF, true));
            // Alpha 0x80 gives half-alpha shadows even though drawShadow is false.
            Style halfShadow = Style.EMPTY.withShadowColor(0x80000000 | Rainbow.MARK_RGB);
            assertEquals(List.of(0xFF000000 | Rainbow.MARK_RGB, 0x80233666, 0xFFFFFFFF, 0x803F3F3F), resolve(halfShadow, 0xFFFFFFFF, false));
        }

        @Test
        void otherShadowColourKeepsItsRgbWithScaledAlpha() {
            Style style = Style.EMPTY.withShadowColor(0xFF00FF00);
            // The shadow keeps 00FF00 and takes alpha 0x80 from the fallback.
            assertEquals(List.of(0x80FFFFFF, 0x8000FF00, 0x80FFFFFF, 0x8000FF00), resolve(style, 0x80FFFFFF, false));
            // A shadow colour with alpha 0 gives no shadow even when asked.
            assertEquals(List.of(0xFFFFFFFF, 0, 0xFFFFFFFF, 0), resolve(Style.EMPTY.withShadowColor(0x0000FF00), 0xFFFFFFFF, true));
        }
    }

    @Nested
    class CustomMap {
        @TempDir
        static Path gameDir;

        @BeforeAll
        static void loadConfig() {
            // Points the loader at the temporary directory before ModConfig.getInstance() is first
            // called by resolve.
            FabricLoader.setup(gameDir, TextResolverTest.class.getClassLoader(), Map.of());
        }

        private String resolve(String text, Custom.Entry... entries) {
            // Each call replaces the entries in the shared config, so tests do not depend on one
            // another's entries.
            ModConfig.getInstance().cfgChromaText.custom.entries = new ArrayList<>(List.of(entries));
            // Emits one code point at a time with UTF-16 positions, stopping early if the sink
            // returns false.
            FormattedCharSequence input = sink -> {
                int position = 0;
                for (int cp : text.codePoints().toArray()) {
                    if (!sink.accept(position, Style.EMPTY, cp)) return false;
                    position += Character.charCount(cp);
                }
                return true;
            };
            StringBuilder sb = new StringBuilder();
            // Each output code point is written as "position:char", plus "#RRGGBB" when the style
            // has a colour, separated by spaces.
            RESOLVER.resolveCustom(input).accept((position, style, cp) -> {
                sb.append(position).append(':').appendCodePoint(cp);
                if (style.getColor() != null) sb.append(String.format("#%06X", style.getColor().getValue()));
                sb.append(' ');
                return true;
            });
            return sb.toString().strip();
        }

        private static Custom.Entry entry(String key, String replace, int color) {
            var entry = new Custom.Entry(key);
            entry.replace = replace;
            entry.color = color;
            return entry;
        }

        @Test
        void keysNeverSplitASurrogatePair() {
            // The low half of the emoji followed by b would match inside the pair.
            assertEquals("0:a 1:\uD83D\uDE00 3:b", resolve("a\uD83D\uDE00b", entry("\uDE00b", "", 0xFF0000)));
            assertEquals("0:a 1:\uD83D\uDE00#00FF00 3:b", resolve("a\uD83D\uDE00b", entry("\uD83D\uDE00", "", 0x00FF00)));
        }

        @Test
        void replacementTakesTheMatchStyleAndPositionsFollowTheNewText() {
            // "ab" becomes x and the emoji, both blue; x takes position 0 and the emoji 1, so the
            // first z comes at 3, as the emoji fills two chars.
            assertEquals("0:x#0000FF 1:\uD83D\uDE00#0000FF 3:z 4:z", resolve("abzz", entry("ab", "x\uD83D\uDE00", 0x0000FF)));
            // Each a becomes bb in red, so the four b's take positions 0 to 3 and the original b
            // moves to 4.
            assertEquals("0:b#FF0000 1:b#FF0000 2:b#FF0000 3:b#FF0000 4:b", resolve("aab", entry("a", "bb", 0xFF0000)));
        }
    }
}
