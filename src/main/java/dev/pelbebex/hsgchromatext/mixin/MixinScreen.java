/*
 * Hooks the static Screen.getTooltipFromItem so that the tooltip list passes through
 * TextResolver.resolveEnchantment before the same list object is returned.
 */
package dev.pelbebex.hsgchromatext.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import dev.pelbebex.hsgchromatext.feature.resolve.TextResolver;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Screen.class)
public abstract class MixinScreen {
    @ModifyReturnValue(at = @At("RETURN"), method = "getTooltipFromItem")
    private static List<Component> hsgchromatext$resolveEnchantmentTooltip(List<Component> original) {
        // Any return value is ignored, so all changes must happen inside the list or its
        // components.
        TextResolver.INSTANCE.resolveEnchantment(original);
        return original;
    }
}
