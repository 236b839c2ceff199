/*
 * Wraps the Font.width call in GuiGraphicsExtractor's centeredText, so the width used to centre
 * component text comes from TextResolver.fixTextWidth.
 */
package dev.pelbebex.hsgchromatext.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.pelbebex.hsgchromatext.feature.resolve.TextResolver;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.FormattedText;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(GuiGraphicsExtractor.class)
public abstract class MixinGuiGraphicsExtractor {
    /**
     * Centred component text is measured on its resolved text, so a replacement of another
     * length stays centred.
     */
    @WrapOperation(method = "centeredText", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/Font;width(Lnet/minecraft/network/chat/FormattedText;)I"))
    private int hsgchromatext$fixTextWidth(Font instance, FormattedText text, Operation<Integer> original) {
        // The original width operation is passed along so that fixTextWidth can still call the
        // vanilla measure. The int it returns is the width centeredText uses to place the text.
        return TextResolver.INSTANCE.fixTextWidth(instance, text, original);
    }
}
