/*
 * Holds only a speed factor for the Style3 palette and builds a configuration screen with one
 * Speed slider, 200 wide and spanning 0.01 to 8.0. The slider is seeded from the field and writes
 * every change back to it.
 */
package dev.pelbebex.hsgchromatext.config.palettes;

import dev.pelbebex.blandui.panel.BlandPanel;
import dev.pelbebex.blandui.panel.ScreenPos;
import dev.pelbebex.blandui.widget.BlandSlider;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.Style3;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

public class CfgStyle3 {

    public double speedFactor = 1.0D;

    public ScreenPaletteConfig getConfigScreen(@Nullable Screen parent) {

        return new ScreenPaletteConfig(parent, scn -> {

            BlandPanel panelMain = BlandPanel.simple().layoutWidgets(p -> {

                int panelWidth = 200;

                // The lambda assigns the field directly, so any code reading speedFactor sees each
                // applied value.
                p.addWidget(new BlandSlider.Double(panelWidth, Component.literal("Speed"), speedFactor, 0.01D, 8.0D, mappedValue -> speedFactor = mappedValue));

            });

            panelMain.setPosition(ScreenPos.RIGHT_CENTER);

            scn.addRootPanel(panelMain);

        }, Style3.INSTANCE);

    }

}
