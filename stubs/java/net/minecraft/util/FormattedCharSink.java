// Stand-in for Minecraft: receives text one code point at a time.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

@FunctionalInterface
public interface FormattedCharSink {
    /** Returns false to stop. */
    boolean accept(int position, Style style, int codepoint);
}
