// Stand-in for Minecraft: splits formatted text into styled code points in display order; right
// to left text comes out reversed.
package net.minecraft.client.resources.language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

/**
 * Only reverses the whole text, unlike the game, which runs the Unicode bidi algorithm.
 */
public final class FormattedBidiReorder {
    private FormattedBidiReorder() {}

    public static FormattedCharSequence reorder(FormattedText text, boolean defaultRightToLeft) {
        List<Style> styles = new ArrayList<>();
        List<Integer> codepoints = new ArrayList<>();
        text.visit((style, string) -> {
            string.codePoints().forEach(cp -> {
                styles.add(style);
                codepoints.add(cp);
            });
            return true;
        }, Style.EMPTY);
        if (defaultRightToLeft) {
            Collections.reverse(styles);
            Collections.reverse(codepoints);
        }
        return sink -> {
            int position = 0;
            for (int i = 0; i < codepoints.size(); i++) {
                if (!sink.accept(position, styles.get(i), codepoints.get(i))) return false;
                position += Character.charCount(codepoints.get(i));
            }
            return true;
        };
    }
}
