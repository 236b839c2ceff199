/*
 * Holds one speed factor per animated palette, each defaulting to 1.0, and builds a palette
 * configuration screen that shows a single Speed slider in a 200-wide panel at the right center.
 */
package dev.pelbebex.hsgchromatext.config.palettes;

import dev.pelbebex.blandui.panel.BlandPanel;
import dev.pelbebex.blandui.panel.ScreenPos;
import dev.pelbebex.blandui.widget.BlandSlider;
import dev.pelbebex.hsgchromatext.feature.palette.ColorPalette;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import java.util.function.Supplier;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

public class CfgAnimated {

    public double aurora = 1.0D;
    public double beach = 1.0D;
    public double blackIce = 1.0D;
    public double dusk = 1.0D;
    public double forest = 1.0D;
    public double frog = 1.0D;
    public double hellebore = 1.0D;
    public double lava = 1.0D;
    public double lucky = 1.0D;
    public double marine = 1.0D;
    public double oasis = 1.0D;
    public double ocean = 1.0D;
    public double pastel = 1.0D;
    public double redTulip = 1.0D;
    public double rose = 1.0D;
    public double sunset = 1.0D;
    public double warden = 1.0D;

    /**
     * The current value comes from a supplier and the write-back goes through an applier instead
     * of a named field, so one method can serve any of the speed fields. The supplier is read when
     * the panel lays out its widgets, and the slider spans 0.01 to 8.0.
     */
    public ScreenPaletteConfig getConfigScreen(@Nullable Screen parent, Supplier<Double> speedFactor, BlandSlider.Double.DoubleApplier applier, ColorPalette palette) {
        return new ScreenPaletteConfig(parent, scn -> scn.addRootPanel(BlandPanel.fixedWidth(200).withPosition(ScreenPos.RIGHT_CENTER).layoutWidgets(p -> p.addWidget(new BlandSlider.Double(
                Component.literal("Speed"),
                speedFactor.get(),
                0.01D, 8.0D,
                applier
        )))), palette);
    }

}
