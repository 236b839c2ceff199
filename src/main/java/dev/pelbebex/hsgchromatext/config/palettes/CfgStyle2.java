/*
 * Keeps the Style2 palette's speed, size, saturation and brightness and builds a configuration
 * screen. Its four sliders, each 200 wide, are seeded from these fields and assign every new
 * mapped value back to them.
 */
package dev.pelbebex.hsgchromatext.config.palettes;

import dev.pelbebex.blandui.panel.BlandPanel;
import dev.pelbebex.blandui.panel.ScreenPos;
import dev.pelbebex.blandui.widget.BlandSlider;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.Style2;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

public class CfgStyle2 {

    public double speedFactor = 1.0D;
    public double size = 1.0D;
    public double saturation = 0.8D;
    public double brightness = 1.0D;

    public ScreenPaletteConfig getConfigScreen(@Nullable Screen parent) {

        return new ScreenPaletteConfig(parent, scn -> {

            BlandPanel panelMain = BlandPanel.simple().layoutWidgets(p -> {

                int panelWidth = 200;

                p.addWidget(new BlandSlider.Double(panelWidth, Component.literal("Speed"), speedFactor, 0.01D, 8.0D, mappedValue -> speedFactor = mappedValue));
                // The Size minimum is 0.1, lower than the 0.2 used for Style1, so this palette can
                // be made smaller.
                p.addWidget(new BlandSlider.Double(panelWidth, Component.literal("Size"), size, 0.1D, 8.0D, mappedValue -> size = mappedValue));
                p.addWidget(new BlandSlider.Double(panelWidth, Component.literal("Saturation"), saturation, mappedValue -> saturation = mappedValue));
                p.addWidget(new BlandSlider.Double(panelWidth, Component.literal("Brightness"), brightness, mappedValue -> brightness = mappedValue));

            });

            // The panel is positioned after its widgets are laid out and before it is added as a
            // root panel of the screen.
            panelMain.setPosition(ScreenPos.RIGHT_CENTER);

            scn.addRootPanel(panelMain);

        }, Style2.INSTANCE);

    }

}
