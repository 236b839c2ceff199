/*
 * Injects at the head of two Minecraft client methods. close saves the mod config before shutdown
 * continues, and renderFrame stamps GlyphRenderer with the current time once per frame, before
 * anything in that frame is drawn.
 */
package dev.pelbebex.hsgchromatext.mixin;

import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.feature.render.GlyphRenderer;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public abstract class MixinMinecraft {
    @Inject(at = @At("HEAD"), method = "close")
    private void hsgchromatext$saveConfig(CallbackInfo ci) {
        ModConfig.save();
    }

    @Inject(at = @At("HEAD"), method = "renderFrame")
    private void hsgchromatext$tickTime(boolean advanceGameTime, CallbackInfo ci) {
        // Uses wall-clock milliseconds and ignores advanceGameTime, so the value keeps moving even
        // when game time is not advancing.
        GlyphRenderer.INSTANCE.setTime(System.currentTimeMillis());
    }
}
