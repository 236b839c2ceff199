/*
 * Replaces the colours that PreparedTextBuilder's accept gives to each glyph and each effect. At
 * the head of accept, the resolver fills a per-builder holder from the character's style, the
 * builder's colour and its shadow flag. The two wrapped calls later in the same accept then read
 * that holder instead of their own colour arguments. The head injection must run before
 * createGlyph and addEffect in each accept, or they would use the previous character's colours.
 */
package dev.pelbebex.hsgchromatext.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.pelbebex.hsgchromatext.feature.resolve.TextResolver;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.font.glyphs.BakedSheetGlyph;
import net.minecraft.network.chat.Style;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Font.PreparedTextBuilder.class)
public abstract class MixinPreparedTextBuilder {
    /**
     * Shadowed from the target: the colour the whole draw started with, handed to the resolver for
     * every character.
     */
    @Shadow
    @Final
    private int color;

    /**
     * Shadowed flag telling whether this draw has a shadow; it is passed to the resolver with each
     * character.
     */
    @Shadow
    @Final
    private boolean drawShadow;

    /**
     * One holder per builder, overwritten for each character rather than created per call.
     */
    @Unique
    private final TextResolver.GlyphAndEffectArgb hsgchromatext$argb = new TextResolver.GlyphAndEffectArgb();

    /**
     * Each character's colours come from the resolver: the draw's colour gives the alpha and the
     * fallback colour.
     */
    @Inject(method = "accept", at = @At("HEAD"))
    private void hsgchromatext$resolveArgb(int position, Style style, int codepoint, CallbackInfoReturnable<Boolean> cir) {
        TextResolver.INSTANCE.resolveGlyphAndEffectArgb(hsgchromatext$argb, style, color, drawShadow);
    }

    @WrapOperation(method = "accept", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/font/glyphs/BakedSheetGlyph;createGlyph(FFIILnet/minecraft/network/chat/Style;FF)Lnet/minecraft/client/gui/font/glyphs/BakedSheetGlyph$GlyphInstance;"))
    private BakedSheetGlyph.GlyphInstance hsgchromatext$glyphArgb(BakedSheetGlyph glyph, float x, float y, int color, int shadowColor, Style style,
                                                                  float boldOffset, float shadowOffset, Operation<BakedSheetGlyph.GlyphInstance> original) {
        // The colour and shadow colour that vanilla computed are ignored. The glyph gets the glyph
        // values the head injection stored for this character.
        return original.call(glyph, x, y, hsgchromatext$argb.glyphArgb, hsgchromatext$argb.glyphShadowArgb, style, boldOffset, shadowOffset);
    }

    @WrapOperation(method = "accept", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/Font$PreparedTextBuilder;addEffect(FFFFII)V"))
    private void hsgchromatext$effectArgb(Font.PreparedTextBuilder builder, float x0, float y0, float x1, float y1, int color, int shadowColor,
                                          Operation<Void> original) {
        // Likewise for effects: vanilla's colour pair is dropped in favour of the stored effect
        // colours.
        original.call(builder, x0, y0, x1, y1, hsgchromatext$argb.effectArgb, hsgchromatext$argb.effectShadowArgb);
    }
}
