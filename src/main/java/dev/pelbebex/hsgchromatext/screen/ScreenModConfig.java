/*
 * Root settings screen: one 200-wide panel of buttons. Text Map opens a nested screen that leads
 * to the enchantment list editor for normal or ultimate enchantments, or to a generic entry editor
 * for custom entries; each child has that nested screen as its parent. Color Palette opens
 * ScreenPalettesConfig. A switch toggles applyCustomNumberStyle, and a picker stores the chosen
 * NumberStyles index. Every edit writes straight into the shared cfgChromaText object, which
 * ModConfig.save persists when the client closes.
 */
package dev.pelbebex.hsgchromatext.screen;

import dev.pelbebex.blandui.panel.BlandPanel;
import dev.pelbebex.blandui.screen.BlandEntryScreen;
import dev.pelbebex.blandui.screen.BlandScreen;
import dev.pelbebex.blandui.widget.BlandButton;
import dev.pelbebex.blandui.widget.BlandSwitch;
import dev.pelbebex.hsgchromatext.config.Custom;
import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.feature.resolve.NumberStyles;

import java.util.Comparator;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

public class ScreenModConfig extends BlandScreen {
    public ScreenModConfig(@Nullable Screen parent) {
        super(parent);
    }

    @Override
    public void initLayout() {
        addRootPanel(BlandPanel.fixedWidth(200).layoutWidgets(p -> {
            var config = ModConfig.getInstance().cfgChromaText;

            var btnTextMap = BlandButton.create().withMsg(Component.literal("Text Map"))
                .withLeftClick(button -> minecraft.gui.setScreen(new BlandScreen(this, scn -> {
                    scn.addRootPanel(BlandPanel.fixedWidth(200).layoutWidgets(p1 -> {
                        var btnNormal = BlandButton.create().withMsg(Component.literal("Normal"))
                            .withLeftClick(button1 -> minecraft.gui.setScreen(new ScreenEnchantmentsConfig(scn,
                                config.normalEnchantments)));
                        p1.addWidget(btnNormal);
                        var btnUltimate = BlandButton.create().withMsg(Component.literal("Ultimate"))
                            .withLeftClick(button1 -> minecraft.gui.setScreen(new ScreenEnchantmentsConfig(scn,
                                config.ultimateEnchantments)));
                        p1.addWidget(btnUltimate);
                        var btnCustom = BlandButton.create().withMsg(Component.literal("Custom"))
                            .withLeftClick(button1 -> minecraft.gui.setScreen(new BlandEntryScreen<Custom.Entry>(scn, config.custom) {
                                // Sorts by key length, longest first, with ties broken
                                // alphabetically; for example, keys b, abc, a, ab become abc, ab,
                                // a, b.
                                private void sort() {
                                    // The explicit (Custom.Entry o) type lets Java infer the
                                    // comparator's type before reversed() is chained.
                                    config.custom.entries.sort(Comparator
                                        .comparingInt((Custom.Entry o) -> o.key.length()).reversed()
                                        .thenComparing(o -> o.key));
                                }
                                @Override
                                protected void rebuildWidgets() {
                                    // Sorts before the base rebuild so the rows appear in sorted
                                    // order.
                                    sort();
                                    super.rebuildWidgets();
                                }
                                @Override
                                public void removed() {
                                    // Sorts again on removal, so edits made since the last rebuild
                                    // are stored in sorted order.
                                    sort();
                                }
                            }));
                        p1.addWidget(btnCustom);
                    }));
                })));
            p.addWidget(btnTextMap);

            var btnPalette = BlandButton.create().withMsg(Component.literal("Color Palette"))
                .withLeftClick(button -> minecraft.gui.setScreen(new ScreenPalettesConfig(this)));
            p.addWidget(btnPalette);

            // Starts from the current value and writes each toggle straight back to config.
            p.addWidget(new BlandSwitch(config.applyCustomNumberStyle,
                toggled -> config.applyCustomNumberStyle = toggled,
                "Apply Custom Number Style"));
            var btnCustomNumberStyle = BlandButton.create().withMsg(Component.literal("Pick Custom Number Style"))
                .withLeftClick(button -> minecraft.gui.setScreen(new BlandScreen(this, scn -> {
                    scn.addRootPanel(BlandPanel.fixedWidth(100).layoutWidgets(p1 -> {
                        for (int i = 0; i < NumberStyles.STYLES.size(); i++) {
                            final int index = i;  // lambdas need an effectively final reference
                            // Each button previews its style by rendering level 5 after the word
                            // Chimera.
                            var btn = BlandButton.create().withMsg(Component.literal("Chimera " + NumberStyles.STYLES.get(i).get(5)))
                                .withLeftClick(button1 -> {
                                    config.customNumberStyle = index;
                                    // Stores the index, then closes straight back to the settings
                                    // screen.
                                    scn.onClose();
                                });
                            p1.addWidget(btn);
                        }
                    }));
                })));
            p.addWidget(btnCustomNumberStyle);
        }));
    }
}
