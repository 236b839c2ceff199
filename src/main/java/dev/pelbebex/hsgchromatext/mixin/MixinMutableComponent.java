/*
 * Adds a resolved flag to every MutableComponent, plus a setter that swaps its private contents
 * for PlainTextContents. Both are exposed through IMixinMutableComponent, so other code can mark a
 * component as handled and rewrite its text in place.
 */
package dev.pelbebex.hsgchromatext.mixin;

import dev.pelbebex.hsgchromatext.util.IMixinMutableComponent;

import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.contents.PlainTextContents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(MutableComponent.class)
public abstract class MixinMutableComponent implements IMixinMutableComponent {
    @Shadow
    private ComponentContents contents;
    /**
     * Per-instance field that starts as false on every component until it is set.
     */
    @Unique
    private boolean hsgchromatext$resolved;

    public boolean hsgchromatext$resolved() {
        return hsgchromatext$resolved;
    }

    public void hsgchromatext$setResolved(boolean resolved) {
        this.hsgchromatext$resolved = resolved;
    }

    /**
     * Writes the shadowed contents field directly and leaves the resolved flag unchanged.
     */
    public void hsgchromatext$setPlainTextContents(PlainTextContents contents) {
        this.contents = contents;
    }
}
