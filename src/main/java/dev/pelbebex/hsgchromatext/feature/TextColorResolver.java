/*
 * Recolors text whose exact string matches a configured key, which may be an enchantment name with
 * its roman-numeral level or a custom entry. refreshBuffer rebuilds the string-to-color map from
 * config and must run before any lookup can match. Component lookups overwrite the style color,
 * while the int lookups keep the caller's alpha and swap only the RGB.
 */
package dev.pelbebex.hsgchromatext.feature;

import dev.pelbebex.hsgchromatext.config.CfgChromaText;
import dev.pelbebex.hsgchromatext.config.ModConfig;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Util;

public class TextColorResolver {

    public static final TextColorResolver INSTANCE = new TextColorResolver();
    /**
     * A mapped color of -1 is opaque white, a new custom entry's default, so a -1 lookup is checked
     * against the map's keys before it counts as no match.
     */
    private static final int NULL_COLOR = -1;

    /**
     * Only levels 1 to 10 and 20 have numerals here.
     */
    public static final Map<Integer, String> ARABIC2ROMAN = Util.make(() -> {
        var map = new HashMap<Integer, String>();
        map.put(1, "I");
        map.put(2, "II");
        map.put(3, "III");
        map.put(4, "IV");
        map.put(5, "V");
        map.put(6, "VI");
        map.put(7, "VII");
        map.put(8, "VIII");
        map.put(9, "IX");
        map.put(10, "X");
        map.put(20, "XX");
        return map;
    });

    private final Object2IntOpenHashMap<String> map = new Object2IntOpenHashMap<>();
    /**
     * Reused scratch list for the code points of one sequence; it is cleared at the start of every
     * call.
     */
    private final List<Integer> codePoints = new ArrayList<>();

    private TextColorResolver() {
    }

    public void resolve(List<Component> texts) {
        texts.forEach(this::resolve);
    }

    /**
     * Only the component and its direct siblings are matched, each cast to MutableComponent and
     * matched by its getString().
     */
    public void resolve(Component text) {
        resolve((MutableComponent) text);
        for (Component sibling : text.getSiblings()) {
            resolve((MutableComponent) sibling);
        }
    }

    private void resolve(MutableComponent text) {
        int color = this.map.getOrDefault(text.getString(), NULL_COLOR);
        if (color == NULL_COLOR && !this.map.containsKey(text.getString())) {
            return;
        }
        text.withStyle(style -> style.withColor(color));
    }

    public int resolve(int originalColor, FormattedCharSequence text) {
        codePoints.clear();
        // Joins the sequence's code points into one string, so a run such as "Protection IV" can
        // match its key.
        text.accept((i, style, codepoint) -> codePoints.add(codepoint));
        int[] arr = codePoints.stream().mapToInt(Integer::intValue).toArray();
        return resolve(originalColor, new String(arr, 0, arr.length));
    }

    public int resolve(int originalColor, String text) {
        int color = this.map.getOrDefault(text, NULL_COLOR);
        if (color == NULL_COLOR && !this.map.containsKey(text)) {
            return originalColor;
        }
        // Keeps the original alpha and takes RGB from the map: an original of 0x80FFFFFF with a
        // mapped 0xFF459CFF gives 0x80459CFF.
        return (originalColor & 0xFF_000000) | (color & 0x00_FFFFFF);
    }

    public void refreshBuffer() {
        map.clear();

        CfgChromaText config = ModConfig.getInstance().cfgChromaText;

        for (var enchantment : config.normalEnchantments) {
            for (var levelEntry : enchantment.entries) {
                if (levelEntry.color == null) {
                    continue;
                }
                // Each level is stored both bare and with a trailing comma and space, so "Name IV"
                // and "Name IV, " both match.
                String name = enchantment.name + " " + ARABIC2ROMAN.get(levelEntry.level);
                map.put(name, levelEntry.color);
                map.put(name + ", ", levelEntry.color);
            }
        }

        // Ultimate enchantments go in after normal ones, so a shared key takes the ultimate color.
        for (var enchantment : config.ultimateEnchantments) {
            for (var levelEntry : enchantment.entries) {
                if (levelEntry.color == null) {
                    continue;
                }
                String name = enchantment.name + " " + ARABIC2ROMAN.get(levelEntry.level);
                map.put(name, levelEntry.color);
                map.put(name + ", ", levelEntry.color);
            }
        }

        // Custom entries go in last and override any enchantment key with the same text.
        for (var entry : config.custom.entries) {
            map.put(entry.key, entry.color);
        }
    }

}
