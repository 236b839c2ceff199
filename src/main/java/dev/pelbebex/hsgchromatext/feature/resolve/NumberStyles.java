/*
 * Fixed tables that turn an enchantment level into display text in nine number styles. Each table
 * has keys only for levels 1 through 10 and 20, so any other level gets null from get.
 * TextResolver builds its lookup keys from ROMAN. When a custom style is enabled, it picks a table
 * from STYLES by the configured index and swaps in that table's level text.
 */
package dev.pelbebex.hsgchromatext.feature.resolve;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.List;

import net.minecraft.util.Util;

/**
 * Every table is a public mutable map, filled once during class initialization by Util.make and
 * not changed anywhere in this class afterwards.
 */
public class NumberStyles {

    /**
     * TextResolver.init builds every enchantment key with this table, so a configured level 5
     * yields a key ending in "V", whatever style is configured.
     */
    public static final Int2ObjectOpenHashMap<String> ROMAN = Util.make(() -> {
        var map = new Int2ObjectOpenHashMap<String>();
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

    /**
     * Plain decimal text; for example, level 20 maps to the two-char string "20".
     */
    public static final Int2ObjectOpenHashMap<String> ARABIC = Util.make(() -> {
        var map = new Int2ObjectOpenHashMap<String>();
        map.put(1, "1");
        map.put(2, "2");
        map.put(3, "3");
        map.put(4, "4");
        map.put(5, "5");
        map.put(6, "6");
        map.put(7, "7");
        map.put(8, "8");
        map.put(9, "9");
        map.put(10, "10");
        map.put(20, "20");
        return map;
    });

    /**
     * The values for 10 and 20 are the value for 1 or 2 followed by one more char, shared by both.
     */
    public static final Int2ObjectOpenHashMap<String> CIRCLE = Util.make(() -> {
        var map = new Int2ObjectOpenHashMap<String>();
        map.put(1, "\u2460");
        map.put(2, "\u2461");
        map.put(3, "\u2462");
        map.put(4, "\u2463");
        map.put(5, "\u2464");
        map.put(6, "\u2465");
        map.put(7, "\u2466");
        map.put(8, "\u2467");
        map.put(9, "\u2468");
        map.put(10, "\u2460\u24EA");
        map.put(20, "\u2461\u24EA");
        return map;
    });

    /**
     * Here 10 has a single char of its own, while 20 is the value for 2 followed by one extra
     * char.
     */
    public static final Int2ObjectOpenHashMap<String> FILLED_CIRCLE = Util.make(() -> {
        var map = new Int2ObjectOpenHashMap<String>();
        map.put(1, "\u2776");
        map.put(2, "\u2777");
        map.put(3, "\u2778");
        map.put(4, "\u2779");
        map.put(5, "\u277A");
        map.put(6, "\u277B");
        map.put(7, "\u277C");
        map.put(8, "\u277D");
        map.put(9, "\u277E");
        map.put(10, "\u277F");
        map.put(20, "\u2777\u24FF");
        return map;
    });

    /**
     * Every escape here is half of a surrogate pair, so each digit is one code point but two
     * chars, and the values for 10 and 20 are two code points, four chars.
     */
    public static final Int2ObjectOpenHashMap<String> PIXEL_BOLD = Util.make(() -> {
        var map = new Int2ObjectOpenHashMap<String>();
        map.put(1, "\uD835\uDFED");
        map.put(2, "\uD835\uDFEE");
        map.put(3, "\uD835\uDFEF");
        map.put(4, "\uD835\uDFF0");
        map.put(5, "\uD835\uDFF1");
        map.put(6, "\uD835\uDFF2");
        map.put(7, "\uD835\uDFF3");
        map.put(8, "\uD835\uDFF4");
        map.put(9, "\uD835\uDFF5");
        map.put(10, "\uD835\uDFED\uD835\uDFEC");
        map.put(20, "\uD835\uDFEE\uD835\uDFEC");
        return map;
    });

    /**
     * Same layout as PIXEL_BOLD: surrogate-pair digits, with 10 and 20 formed by appending one
     * shared code point to the value for 1 or 2.
     */
    public static final Int2ObjectOpenHashMap<String> SANS_BOLD = Util.make(() -> {
        var map = new Int2ObjectOpenHashMap<String>();
        map.put(1, "\uD835\uDFD9");
        map.put(2, "\uD835\uDFDA");
        map.put(3, "\uD835\uDFDB");
        map.put(4, "\uD835\uDFDC");
        map.put(5, "\uD835\uDFDD");
        map.put(6, "\uD835\uDFDE");
        map.put(7, "\uD835\uDFDF");
        map.put(8, "\uD835\uDFE0");
        map.put(9, "\uD835\uDFE1");
        map.put(10, "\uD835\uDFD9\uD835\uDFD8");
        map.put(20, "\uD835\uDFDA\uD835\uDFD8");
        return map;
    });

    /**
     * The value for 20 is the value for 2 followed by the value for 10.
     */
    public static final Int2ObjectOpenHashMap<String> STYLE1 = Util.make(() -> {
        var map = new Int2ObjectOpenHashMap<String>();
        map.put(1, "\u4E00");
        map.put(2, "\u4E8C");
        map.put(3, "\u4E09");
        map.put(4, "\u56DB");
        map.put(5, "\u4E94");
        map.put(6, "\u516D");
        map.put(7, "\u4E03");
        map.put(8, "\u516B");
        map.put(9, "\u4E5D");
        map.put(10, "\u5341");
        map.put(20, "\u4E8C\u5341");
        return map;
    });

    /**
     * As in STYLE1, the value for 20 is the value for 2 followed by the value for 10.
     */
    public static final Int2ObjectOpenHashMap<String> STYLE2 = Util.make(() -> {
        var map = new Int2ObjectOpenHashMap<String>();
        map.put(1, "\u58F9");
        map.put(2, "\u8D30");
        map.put(3, "\u53C1");
        map.put(4, "\u8086");
        map.put(5, "\u4F0D");
        map.put(6, "\u9646");
        map.put(7, "\u67D2");
        map.put(8, "\u634C");
        map.put(9, "\u7396");
        map.put(10, "\u62FE");
        map.put(20, "\u8D30\u62FE");
        return map;
    });

    /**
     * The value for 10 is the same char as STYLE1's 10, and the value for 20 is a single char
     * rather than a pair.
     */
    public static final Int2ObjectOpenHashMap<String> STYLE3 = Util.make(() -> {
        var map = new Int2ObjectOpenHashMap<String>();
        map.put(1, "\u3021");
        map.put(2, "\u3022");
        map.put(3, "\u3023");
        map.put(4, "\u3024");
        map.put(5, "\u3025");
        map.put(6, "\u3026");
        map.put(7, "\u3027");
        map.put(8, "\u3028");
        map.put(9, "\u3029");
        map.put(10, "\u5341");
        map.put(20, "\u5344");
        return map;
    });

    /**
     * A table's position is the customNumberStyle value that selects it, so 0 is ROMAN and 8 is
     * STYLE3. Reordering entries changes what saved config values select, and an index outside 0
     * to 8 makes List.get throw.
     */
    public static final List<Int2ObjectOpenHashMap<String>> STYLES = List.of(
            ROMAN, ARABIC, CIRCLE, FILLED_CIRCLE, PIXEL_BOLD, SANS_BOLD, STYLE1, STYLE2, STYLE3
    );
}
