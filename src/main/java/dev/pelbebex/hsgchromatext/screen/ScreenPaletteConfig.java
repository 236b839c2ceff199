/*
 * Base screen for editing one ColorPalette, with its layout supplied by the initializer. It
 * refreshes the palette's buffer on every tick. Before its widgets are drawn, it paints 24 lines
 * of sample text in the palette's mark colour, so edits show live. extractDemoText is static so
 * that ScreenPalettesConfig can reuse it.
 */
package dev.pelbebex.hsgchromatext.screen;

import dev.pelbebex.blandui.screen.BlandScreen;
import dev.pelbebex.hsgchromatext.feature.palette.ColorPalette;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

public class ScreenPaletteConfig extends BlandScreen {
    private final ColorPalette palette;
    public ScreenPaletteConfig(@Nullable Screen parent, LayoutInitializer initializer, ColorPalette palette) {
        super(parent, initializer);
        this.palette = palette;
    }

    @Override
    public void tick() {
        palette.refreshBuffer();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        extractDemoText(graphics, palette);
        // Demo text is emitted first, so the widgets draw on top of it.
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }

    protected static void extractDemoText(GuiGraphicsExtractor graphics, ColorPalette palette) {
        var color = palette.getMarkRgb();
        // Rows sit at x = 10 and y = 10, 20, … 240, since 10 + 10 × 23 = 240.
        for (int i = 0; i < 24; i++) {
            graphics.text(Minecraft.getInstance().font,
                Component.literal("The quick brown fox jumps over the lazy dog jumps over the quick brown fox.").withColor(color),
                10, 10 + 10 * i, 0xFFFFFFFF);
        }
    }
}
