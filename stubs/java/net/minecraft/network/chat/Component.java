// Stand-in for Minecraft: a text component, its contents and style followed by its siblings,
// which inherit that style.
package net.minecraft.network.chat;

import java.util.List;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.util.FormattedCharSequence;

public interface Component extends FormattedText {
    Style getStyle();

    ComponentContents getContents();

    List<Component> getSiblings();

    static MutableComponent literal(String text) {
        return MutableComponent.create(PlainTextContents.create(text));
    }

    @Override
    default boolean visit(StyledContentConsumer consumer, Style parentStyle) {
        Style style = getStyle().applyTo(parentStyle);
        if (!getContents().visit(consumer, style)) return false;
        for (Component sibling : getSiblings()) {
            if (!sibling.visit(consumer, style)) return false;
        }
        return true;
    }

    /** The text laid out in the language's visual order. */
    default FormattedCharSequence getVisualOrderText() {
        return Language.getInstance().getVisualOrder(this);
    }
}
