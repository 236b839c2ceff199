/*
 * Drives the mod's config screens end to end: each test passes Game.play a script of actions run
 * against a game directory in a temporary folder, then checks the text output it returns and the
 * config it saved there. Drawn text appears as lines such as "text @12,50: A(2q #FF11273F
 * #FF459CFF)": each glyph is followed by its quad count, a * when the quads came in raw, and the
 * distinct quad colours in the order written. Tooltips are read at 12,50, HUD text at 2,2 and the
 * palette demo at 10,10.
 */
package dev.pelbebex.hsgchromatext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScreensTest {
    /**
     * A plain white glyph is two quads: the shadow, whose 3F3F3F is a quarter of FFFFFF in each
     * channel, then the white main quad.
     */
    private static final String WHITE = "(2q #FF3F3F3F #FFFFFFFF)";

    /**
     * Each "hover" in a script draws one tooltip, so nth picks the tooltip drawn by the nth hover,
     * counting from 0.
     */
    private static String tooltipLine(String out, int nth) {
        return Game.lines(out, "text @12,50:").get(nth);
    }

    @Test
    void enchantmentListAndLevelColours(@TempDir Path gameDir) throws Exception {
        // The two "widgets" steps dump the list once filtered by "prot" and once after the ×
        // button empties the search; the three hovers give tooltips 0, 1 and 2 checked below.
        String out = Game.play(gameDir, "item Rod;Angler I", "modmenu", "click Text Map", "click Normal",
                "type prot", "widgets", "click \u00D7", "widgets",
                "type angl", "click Angler 6", "click Angler 1", "click Dusk", "escape", "hover",
                "click Angler 1", "click RARE", "escape", "hover",
                "rclick Angler 1", "hover", "quit");

        List<List<String>> listings = Game.widgetListings(out);
        // The first two lines of the listing are skipped, and each remaining name is the text
        // between its first pair of quotes.
        assertEquals(List.of("Blast Protection 7", "Fire Protection 7", "Projectile Protection 7", "Protection 7", "True Protection 1"),
                listings.get(0).stream().skip(2).map(line -> line.split("\"")[1]).toList());
        // Over 100 entries, with the first line showing an empty value, shows the search box was
        // cleared and the full list is back.
        assertTrue(listings.get(1).size() > 100 && listings.get(1).getFirst().contains("value \"\""), listings.get(1).toString());
        // Six raw quads for one glyph mean a palette drew it, not the two plain quads of a fixed
        // colour.
        assertTrue(tooltipLine(out, 0).startsWith("text @12,50: A(6q* "), out);
        assertTrue(tooltipLine(out, 1).startsWith("text @12,50: A(2q #FF11273F #FF459CFF)"), out);
        assertTrue(tooltipLine(out, 2).startsWith("text @12,50: A" + WHITE), out);
    }

    @Test
    void customEntryEditor(@TempDir Path gameDir) throws Exception {
        String out = Game.play(gameDir, "modmenu", "click Text Map", "click Custom", "click Add", "type |Hello", "click Edit",
                "type Color|FF0000", "type Replace|Bye", "escape", "hud FFFFFF Hello there", "quit");

        // "Hello" is drawn as "Bye" in the entry's red, with a shadow of 3F0000, a quarter of
        // FF0000.
        assertTrue(Game.lines(out, "text @2,2:").getFirst().startsWith("text @2,2: B(2q #FF3F0000 #FFFF0000) y(2q #FF3F0000 #FFFF0000) e"), out);
        JsonObject entry = Game.savedConfig(gameDir).getAsJsonObject("custom").getAsJsonArray("entries").get(0).getAsJsonObject();
        // 16711680 is 0xFF0000, the colour typed into the editor.
        assertEquals("{\"key\":\"Hello\",\"replace\":\"Bye\",\"color\":16711680}", entry.toString());
    }

    @Test
    void colorPalettes(@TempDir Path gameDir) throws Exception {
        // Rainbow is the first palette; saturation 0 at brightness 1 draws it white.
        String out = Game.play(gameDir, "modmenu", "click Color Palette", "click 0x4A412E", "click \u2699 #1", "slide Saturation 0", "quit");

        // Clicking the palette's hex button must put that same value on the clipboard.
        assertTrue(out.contains("\nclipboard: 0x4A412E\n"), out);
        List<String> demo = Game.lines(out, "text @10,10:");
        // The line before last was drawn before the slider moved, so it must be palette-coloured
        // but not yet white.
        String before = demo.get(demo.size() - 2);
        assertTrue(before.startsWith("text @10,10: T(8q* ") && !before.startsWith("text @10,10: T(8q* #FF3F3F3F #FFFFFFFF)"), before);
        assertTrue(demo.getLast().startsWith("text @10,10: T(8q* #FF3F3F3F #FFFFFFFF) h(8q* #FF3F3F3F #FFFFFFFF)"), demo.toString());
        // The slider's new value must reach the saved config, not only the screen.
        assertEquals(0.0, Game.savedConfig(gameDir).getAsJsonObject("cfgRainbow").get("saturation").getAsDouble());
    }

    @Test
    void numberStyleSwitchAndPicker(@TempDir Path gameDir) throws Exception {
        String out = Game.play(gameDir, "item Rod;Angler I", "modmenu", "click Apply Custom Number Style", "hover",
                "click Apply Custom Number Style", "click Pick Custom Number Style", "click Chimera \u2464", "hover", "quit");

        assertTrue(tooltipLine(out, 0).contains(" I(2q #FF11273F #FF459CFF)"), out);
        assertTrue(tooltipLine(out, 1).contains(" \u2460(2q #FF11273F #FF459CFF)"), out);
        // The pick is saved as 2, the same value TextOnScreenTest sets in config to get circled
        // numerals.
        assertEquals(2, Game.savedConfig(gameDir).get("customNumberStyle").getAsInt());
    }

    @Test
    void textBoxesShowRawTextAndLabelsCentreOnTheirReplacement(@TempDir Path gameDir) throws Exception {
        String out = Game.playWithConfig(gameDir, """
                "custom": {"entries": [
                  {"key": "abc", "replace": "xyz", "color": 0},
                  {"key": "Text Map", "replace": "TM", "color": 0}
                ]}""", "hud FFFFFF abc", "modmenu", "click Text Map", "escape", "click Text Map", "click Normal", "type abc", "quit");

        // Colour 0 leaves the replacement "xyz" in the HUD's white.
        assertTrue(Game.lines(out, "text @2,2:").getLast().startsWith("text @2,2: x" + WHITE), out);
        // The search box draws what was typed.
        assertTrue(out.contains(": a(2q #FF383838 #FFE0E0E0) b(2q #FF383838 #FFE0E0E0) c(2q #FF383838 #FFE0E0E0)\n"), out);
        // The button is 200 wide from x 113: "TM" (12 wide) centres at 207.
        assertTrue(out.contains("\ntext @207,86: T" + WHITE + " M" + WHITE + "\n"), out);
    }

    @Test
    void customEntriesAreKeptLongestKeyFirst(@TempDir Path gameDir) throws Exception {
        String out = Game.playWithConfig(gameDir, """
                "custom": {"entries": [{"key": "b", "replace": "", "color": 0}, {"key": "ab", "replace": "", "color": 0},
                  {"key": "abc", "replace": "", "color": 0}, {"key": "ac", "replace": "", "color": 0}]}""",
                "modmenu", "click Text Map", "click Custom", "widgets", "type ab|zzzz", "escape", "quit");

        // Stored in the order b, ab, abc, ac, the keys come back longest first, with the
        // equal-length ab and ac in their stored order.
        assertEquals(List.of("abc", "ab", "ac", "b"), Game.widgetListings(out).getFirst().stream()
                .filter(line -> line.startsWith("widget BlandEditBox")).map(line -> line.split("\"")[3]).toList());
        // Renaming ab to "zzzz" gives it four characters, so it moves ahead of abc to the front of
        // the saved list.
        assertEquals("[\"zzzz\",\"abc\",\"ac\",\"b\"]", Game.savedConfig(gameDir).getAsJsonObject("custom").getAsJsonArray("entries")
                .asList().stream().map(entry -> entry.getAsJsonObject().get("key")).toList().toString().replace(" ", ""));
    }
}
