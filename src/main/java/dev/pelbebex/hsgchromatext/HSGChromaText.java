/*
 * Client entry point that, in order, reconciles the saved enchantment colour lists with the
 * built-in ones, initialises TextResolver, then calls refreshBuffer on every palette GlyphRenderer
 * holds.
 */
package dev.pelbebex.hsgchromatext;

import dev.pelbebex.hsgchromatext.config.EnchantmentUpdater;
import dev.pelbebex.hsgchromatext.feature.palette.ColorPalette;
import dev.pelbebex.hsgchromatext.feature.render.GlyphRenderer;
import dev.pelbebex.hsgchromatext.feature.resolve.TextResolver;

import net.fabricmc.api.ClientModInitializer;

public class HSGChromaText implements ClientModInitializer {
	public static final String MOD_ID = "hsgchromatext";

	@Override
	public void onInitializeClient() {
		EnchantmentUpdater.INSTANCE.update();
		TextResolver.INSTANCE.init();

		GlyphRenderer.INSTANCE.palettes.forEach(ColorPalette::refreshBuffer);
	}
}
