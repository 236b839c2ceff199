/*
 * Lists each palette known to GlyphRenderer in a right-aligned scroll panel, one row per palette.
 * Each row has a name button tinted with the mark colour that selects the demo palette, a hex
 * button that copies that colour to the clipboard, and a gear button that opens the palette's own
 * config screen. Demo text for the selected palette is drawn behind the panel every frame,
 * starting with the first palette.
 */
package dev.pelbebex.hsgchromatext.screen;

import dev.pelbebex.blandui.panel.BlandPanel;
import dev.pelbebex.blandui.panel.ScreenPos;
import dev.pelbebex.blandui.screen.BlandScreen;
import dev.pelbebex.blandui.widget.BlandButton;
import dev.pelbebex.hsgchromatext.feature.palette.ColorPalette;
import dev.pelbebex.hsgchromatext.feature.render.GlyphRenderer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

public class ScreenPalettesConfig extends BlandScreen {
    /**
     * getFirst throws if palettes is empty when the screen is built.
     */
    private ColorPalette demoPalette = GlyphRenderer.INSTANCE.palettes.getFirst();
    public ScreenPalettesConfig(@Nullable Screen parent) {
        super(parent);
    }

    @Override
    public void initLayout() {
        var panelMain = BlandPanel.scroll(null, 200).layoutWidgets(p -> {
            for (var palette : GlyphRenderer.INSTANCE.palettes) {
                var btnPalette = BlandButton.create().withMsg(Component.literal(palette.getName()).withColor(palette.getMarkRgb()))
                    .withWidth(100)
                    .withLeftClick(button -> demoPalette = palette);
                p.addWidget(btnPalette);

                // Computed once per row at layout time, so the copied text always matches the
                // label.
                var color = colorValueToHex(palette.getMarkRgb());
                var btnColor = BlandButton.create().withMsg(Component.literal(color))
                    .withWidth(60)
                    .withLeftClick(button -> minecraft.keyboardHandler.setClipboard(color));
                btnColor.setTooltip(Tooltip.create(Component.literal("Copy")));
                p.appendRight(btnColor);

                var btnConfig = BlandButton.create().withMsg(Component.literal("⚙"))
                    .withWidth(12)
                    .withLeftClick(button -> minecraft.gui.setScreen(palette.getConfigScreen(this)));
                p.appendRight(btnConfig);
            }
        });
        panelMain.setPosition(ScreenPos.RIGHT_CENTER);
        addRootPanel(panelMain);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        ScreenPaletteConfig.extractDemoText(graphics, demoPalette);
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }

    /**
     * Drops the top byte and formats the low 24 bits as six uppercase hex digits; for example,
     * 0x80FF8800 gives "80ff8800" and then "0xFF8800", and 0x1234 gives "00001234" and then
     * "0x001234".
     */
    private String colorValueToHex(int colorValue) {
        String hex = Integer.toUnsignedString(colorValue, 16);
        // String.format pads with spaces, so they are replaced to give zero-padding to eight
        // digits.
        String full8 = String.format("%8s", hex).replace(' ', '0');
        full8 = full8.substring(2);
        return "0x" + full8.toUpperCase();
    }
}
