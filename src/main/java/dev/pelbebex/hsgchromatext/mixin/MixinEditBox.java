/*
 * Redirects the text call inside EditBox's extractRenderState to TextResolver.bypassTextResolve,
 * passing all six arguments through unchanged.
 */
package dev.pelbebex.hsgchromatext.mixin;

import dev.pelbebex.hsgchromatext.feature.resolve.TextResolver;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(EditBox.class)
public abstract class MixinEditBox {
    /**
     * A text box shows its raw value: the custom map does not rewrite what the player types.
     */
    @Redirect(method = "extractRenderState", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;text(Lnet/minecraft/client/gui/Font;Ljava/lang/String;IIIZ)V"))
    private void hsgchromatext$bypassTextResolve(GuiGraphicsExtractor graphics, Font font, String str, int x, int y, int color, boolean dropShadow) {
        // A redirect replaces the original call entirely, so the box's text is drawn only if
        // bypassTextResolve draws it itself.
        TextResolver.INSTANCE.bypassTextResolve(graphics, font, str, x, y, color, dropShadow);
    }
}
