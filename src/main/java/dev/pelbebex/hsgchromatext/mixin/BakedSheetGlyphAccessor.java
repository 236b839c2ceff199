/*
 * Mixin accessor interface that exposes the glyph's private texture coordinates (u0, u1, v0, v1)
 * and quad edges (left, right, up, down) as float getters, each name prefixed with the mod's
 * namespace.
 */
package dev.pelbebex.hsgchromatext.mixin;

import net.minecraft.client.gui.font.glyphs.BakedSheetGlyph;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BakedSheetGlyph.class)
public interface BakedSheetGlyphAccessor {
    @Accessor("u0")
    float hsgchromatext$u0();

    @Accessor("u1")
    float hsgchromatext$u1();

    @Accessor("v0")
    float hsgchromatext$v0();

    @Accessor("v1")
    float hsgchromatext$v1();

    @Accessor("left")
    float hsgchromatext$left();

    @Accessor("right")
    float hsgchromatext$right();

    @Accessor("up")
    float hsgchromatext$up();

    @Accessor("down")
    float hsgchromatext$down();
}
