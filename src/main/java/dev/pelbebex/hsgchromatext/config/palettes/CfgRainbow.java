/*
 * Stores the tuning values for the Rainbow palette and builds its configuration screen. Each
 * slider starts from its field's current value and writes each new mapped value straight back into
 * that field, so reopening the screen shows the last settings.
 */
package dev.pelbebex.hsgchromatext.config.palettes;

import dev.pelbebex.blandui.panel.BlandPanel;
import dev.pelbebex.blandui.panel.ScreenPos;
import dev.pelbebex.blandui.widget.BlandSlider;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.Rainbow;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

public class CfgRainbow {

    public double speedFactor = 1.0D;
    public double size = 1.0D;
    /**
     * The angle is in whole degrees and is edited by an integer slider over 0 to 360.
     */
    public int angle = 30;
    public double saturation = 0.8D;
    public double brightness = 1.0D;
    public double extraEffect = 0.25D;

    public ScreenPaletteConfig getConfigScreen(@Nullable Screen parent) {

        return new ScreenPaletteConfig(parent, scn -> {

            BlandPanel panelMain = BlandPanel.fixedWidth(200).layoutWidgets(p -> {

                p.addWidget(new BlandSlider.Double(Component.literal("Speed"), speedFactor, 0.01D, 8.0D, mappedValue -> speedFactor = mappedValue));
                p.addWidget(new BlandSlider.Double(Component.literal("Size"), size, 0.01D, 8.0D, mappedValue -> size = mappedValue));
                p.addWidget(new BlandSlider.Integer(Component.literal("Angle"), angle, 0, 360, mappedValue -> angle = mappedValue));
                // Saturation and Brightness use the slider constructor without explicit bounds,
                // unlike the other four sliders.
                p.addWidget(new BlandSlider.Double(Component.literal("Saturation"), saturation, mappedValue -> saturation = mappedValue));
                p.addWidget(new BlandSlider.Double(Component.literal("Brightness"), brightness, mappedValue -> brightness = mappedValue));
                // The effect spans -0.4 to 0.4, so negative values are allowed and the default of
                // 0.25 lies inside the range.
                p.addWidget(new BlandSlider.Double(Component.literal("Effect"), extraEffect, -0.4D, 0.4D, mappedValue -> extraEffect = mappedValue));

            });

            panelMain.setPosition(ScreenPos.RIGHT_CENTER);

            scn.addRootPanel(panelMain);

        }, Rainbow.INSTANCE);

    }

}
