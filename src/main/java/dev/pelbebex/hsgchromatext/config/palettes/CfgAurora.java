/*
 * Holds the Aurora palette's speed setting and builds its config screen. The screen has one
 * 200-wide slider, placed right-center, that writes the chosen value straight into speedFactor on
 * every change.
 */
package dev.pelbebex.hsgchromatext.config.palettes;

import dev.pelbebex.blandui.panel.BlandPanel;
import dev.pelbebex.blandui.panel.ScreenPos;
import dev.pelbebex.blandui.widget.BlandSlider;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.animated.Aurora;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

public class CfgAurora {

    public double speedFactor = 1d;

    public ScreenPaletteConfig getConfigScreen(@Nullable Screen parent) {
        return new ScreenPaletteConfig(parent, scn -> {
            var panelMain = BlandPanel.simple().layoutWidgets(p -> {
                int panelWidth = 200;
                // The slider spans 0.01 to 8 and opens at the current speedFactor, so reopening
                // the screen shows the last value.
                p.addWidget(new BlandSlider.Double(panelWidth, Component.literal("Speed"), speedFactor, 0.01, 8, mappedValue -> {
                    speedFactor = mappedValue;
                }));
            });
            panelMain.setPosition(ScreenPos.RIGHT_CENTER);
            scn.addRootPanel(panelMain);
        }, Aurora.INSTANCE);
    }

}
