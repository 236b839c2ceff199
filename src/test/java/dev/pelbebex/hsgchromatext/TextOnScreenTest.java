/*
 * Checks the colours the mod puts on text as it is drawn: enchantment tooltips with and without
 * custom numerals, the custom text map on HUD text, and palette colours picked by an RGB mark.
 * Each test runs a short script through Game.playWithConfig or Game.play and reads the drawn lines
 * by their screen position.
 */
package dev.pelbebex.hsgchromatext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TextOnScreenTest {
    @Test
    void enchantmentTooltip(@TempDir Path gameDir) throws Exception {
        // Angler has six levels: level I is RARE, level VI is MAX, drawn as Rainbow.
        String[] actions = {"item Sword;Angler I, |Angler VI", "hover", "quit"};
        // Each run gets its own subfolder so the two configs are never shared.
        String styled = Game.lines(Game.playWithConfig(gameDir.resolve("a"), "\"customNumberStyle\": 2", actions), "text @12,50:").getFirst();
        String roman = Game.lines(Game.playWithConfig(gameDir.resolve("b"), "\"applyCustomNumberStyle\": false", actions), "text @12,50:").getFirst();

        assertTrue(styled.startsWith("text @12,50: A(2q #FF11273F #FF459CFF)"), styled);
        assertTrue(styled.contains(" \u2460(2q #FF11273F #FF459CFF) ,"), styled);
        // Level VI is MAX, so ⑥ is palette-drawn in eight raw quads.
        assertTrue(styled.contains(" \u2465(8q* "), styled);
        assertFalse(styled.contains(" I("), styled);
        assertTrue(roman.contains(" I(2q #FF11273F #FF459CFF) ,"), roman);
        // Without the custom style VI is drawn as V then I, each in eight raw palette quads.
        assertTrue(roman.contains(" V(8q* ") && roman.contains(" I(8q* "), roman);
    }

    @Test
    void customTextMap(@TempDir Path gameDir) throws Exception {
        String out = Game.playWithConfig(gameDir, """
                "custom": {"entries": [
                  {"key": "Hello", "replace": "", "color": 16711680},
                  {"key": "World", "replace": "Earth", "color": 0},
                  {"key": "ab", "replace": "", "color": 255},
                  {"key": "bc", "replace": "", "color": 65280}
                ]}""", "hud FFFFFF Hello World abc", "quit");

        // Only the first drawn line at 2,2 is checked.
        String line = Game.lines(out, "text @2,2:").getFirst();
        String white = "(2q #FF3F3F3F #FFFFFFFF)";
        // Hello is red with a shadow of 3F0000, a quarter of FF0000.
        assertTrue(line.startsWith("text @2,2: H(2q #FF3F0000 #FFFF0000) e(2q #FF3F0000 #FFFF0000)"), line);
        // World is drawn as Earth in white, because colour 0 leaves the HUD colour.
        assertTrue(line.contains(" E" + white + " a" + white + " r" + white), line);
        // No W is drawn at all, so the replaced text is gone, not just recoloured.
        assertFalse(line.contains("W("), line);
        // In "abc" the key ab takes a and b in blue (0xFF, shadow 0x3F), so bc no longer matches
        // and c stays white.
        assertTrue(line.endsWith(" a(2q #FF00003F #FF0000FF) b(2q #FF00003F #FF0000FF) c" + white), line);
    }

    @Test
    void paletteText(@TempDir Path gameDir) throws Exception {
        // 4A412E is Dusk's mark: 3 quads a layer, times shadow and bold. The shadowless D above it
        // is the first to sample Dusk in each frame.
        String out = Game.play(gameDir, "hud 4A412E noshadow D", "hud 4A412E bold D", "hud 00FF00 P", "wait 600", "quit");

        List<String> dusk = Game.lines(out, "text @2,12:");
        // The bold D at 2,12 is drawn once in each of three frames.
        assertEquals(3, dusk.size(), out);
        // Twelve raw quads (3 × 2 × 2) with six distinct colours: three shadow colours and then
        // three main ones.
        assertTrue(dusk.getLast().matches("text @2,12: D\\(12q\\*( #[0-9A-F]{8}){6}\\)"), dusk.getLast());
        // Frames drawn before and after the 600 ms wait must differ, showing the palette moves
        // over time.
        assertNotEquals(dusk.get(1), dusk.get(2));
        // Each #AARRGGBB is parsed unsigned, since values of 80000000 and up overflow parseInt.
        List<Integer> colors = Pattern.compile("#(\\w{8})").matcher(dusk.getLast()).results()
                .map(m -> Integer.parseUnsignedInt(m.group(1), 16)).toList();
        for (int i = 0; i < 3; i++) {
            // Each shadow quad is its main quad at a quarter brightness.
            assertEquals(0xFF000000 | colors.get(i + 3) >> 2 & 0x3F3F3F, colors.get(i), dusk.getLast());
        }
        // A colour that is no palette's mark is drawn as two ordinary quads.
        assertEquals("text @2,22: P(2q #FF003F00 #FF00FF00)", Game.lines(out, "text @2,22:").getLast());
    }
}
