/*
 * Declares a resolved flag's getter and setter, plus a setter for plain-text contents.
 */
package dev.pelbebex.hsgchromatext.util;

import net.minecraft.network.chat.contents.PlainTextContents;

public interface IMixinMutableComponent {
    boolean hsgchromatext$resolved();
    void hsgchromatext$setResolved(boolean value);
    void hsgchromatext$setPlainTextContents(PlainTextContents contents);
}
