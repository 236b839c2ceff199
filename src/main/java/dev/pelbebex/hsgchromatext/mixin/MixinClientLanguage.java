/*
 * Hooks the return of ClientLanguage.getVisualOrder so that each visual-order sequence it builds
 * passes through TextResolver.resolveCustom. Whatever that call returns replaces the original
 * result.
 */
package dev.pelbebex.hsgchromatext.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import dev.pelbebex.hsgchromatext.feature.resolve.TextResolver;

import net.minecraft.client.resources.language.ClientLanguage;
import net.minecraft.util.FormattedCharSequence;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(ClientLanguage.class)
public abstract class MixinClientLanguage {
    @ModifyReturnValue(at = @At("RETURN"), method = "getVisualOrder")
    private FormattedCharSequence hsgchromatext$resolveCustom(FormattedCharSequence original) {
        return TextResolver.INSTANCE.resolveCustom(original);
    }
}
