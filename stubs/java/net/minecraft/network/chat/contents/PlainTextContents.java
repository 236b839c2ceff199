// Stand-in for Minecraft: literal text contents.
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

/**
 * Empty text gets new contents, not the game's shared empty.
 */
public interface PlainTextContents extends ComponentContents {
    String text();

    static PlainTextContents create(String text) {
        return new LiteralContents(text);
    }

    @Override
    default boolean visit(FormattedText.StyledContentConsumer consumer, Style style) {
        return consumer.accept(style, text());
    }

    record LiteralContents(String text) implements PlainTextContents {
    }
}
