// Stand-in for Minecraft: the client's language (left to right).
package net.minecraft.client.resources.language;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

/**
 * Always left to right, unlike the game's per-language setting.
 */
public class ClientLanguage extends Language {
    @Override
    public boolean isDefaultRightToLeft() {
        return false;
    }

    @Override
    public FormattedCharSequence getVisualOrder(FormattedText text) {
        return FormattedBidiReorder.reorder(text, isDefaultRightToLeft());
    }
}
