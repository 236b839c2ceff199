/*
 * Wraps the renderChar call inside GlyphInstance's render so that GlyphRenderer decides how each
 * glyph instance is drawn. The wrapper keeps no state: it forwards the baked glyph, the instance,
 * the pose, the vertex consumer, the light value and the flat flag, together with the original
 * operation.
 */
package dev.pelbebex.hsgchromatext.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.pelbebex.hsgchromatext.feature.render.GlyphRenderer;

import net.minecraft.client.gui.font.glyphs.BakedSheetGlyph;

import org.joml.Matrix4fc;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(BakedSheetGlyph.GlyphInstance.class)
public abstract class MixinGlyphInstance {
    /**
     * A glyph whose colour is a palette's mark is drawn by GlyphRenderer; any other goes on to the
     * original renderChar.
     */
    @WrapOperation(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/font/glyphs/BakedSheetGlyph;renderChar(Lnet/minecraft/client/gui/font/glyphs/BakedSheetGlyph$GlyphInstance;Lorg/joml/Matrix4fc;Lcom/mojang/blaze3d/vertex/VertexConsumer;IZ)V"))
    private void hsgchromatext$renderChar(BakedSheetGlyph instance, BakedSheetGlyph.GlyphInstance glyphInstance, Matrix4fc pose,
                                          VertexConsumer buffer, int packedLightCoords, boolean flat, Operation<Void> original) {
        // The original operation is handed on rather than called here, so whether and when vanilla
        // renderChar runs is left to GlyphRenderer.
        GlyphRenderer.INSTANCE.renderChar(instance, glyphInstance, pose, buffer, packedLightCoords, flat, original);
    }
}
