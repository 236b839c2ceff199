// Stand-in for Minecraft: what a component holds besides its style and siblings.
package net.minecraft.network.chat;

public interface ComponentContents {
    boolean visit(FormattedText.StyledContentConsumer consumer, Style style);
}
