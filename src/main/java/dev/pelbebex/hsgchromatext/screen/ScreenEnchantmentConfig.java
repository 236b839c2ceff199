/*
 * Edits the colours of one enchantment. It shows one button per level entry, labelled with the
 * name and the level in the active number style and tinted with the entry's colour when one is
 * set. Left click opens a nested screen with a colour picker, palette presets on the right and
 * rarity presets on the left. All three write the same entry.color, and each preset click rebuilds
 * the picker so it shows the new value. Right click resets the entry to NULL_RGB and rebuilds this
 * list.
 */
package dev.pelbebex.hsgchromatext.screen;

import dev.pelbebex.blandui.panel.BlandPanel;
import dev.pelbebex.blandui.panel.ScreenPos;
import dev.pelbebex.blandui.screen.BlandScreen;
import dev.pelbebex.blandui.widget.BlandButton;
import dev.pelbebex.hsgchromatext.config.Enchantment;
import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.feature.render.GlyphRenderer;
import dev.pelbebex.hsgchromatext.feature.resolve.NumberStyles;
import dev.pelbebex.hsgchromatext.feature.resolve.TextResolver;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

public class ScreenEnchantmentConfig extends BlandScreen {
    public ScreenEnchantmentConfig(@Nullable Screen parent, Enchantment enchantment) {
        super(parent);
        this.enchantment = enchantment;
    }
    @Override
    public void initLayout() {
        addRootPanel(BlandPanel.fixedWidth(200).layoutWidgets(p -> {
            var config = ModConfig.getInstance().cfgChromaText;
            // customNumberStyle is used directly as an index into STYLES, but only while the
            // toggle is on. Otherwise levels are written as Roman numerals.
            var levelStyle = config.applyCustomNumberStyle ? NumberStyles.STYLES.get(config.customNumberStyle) : NumberStyles.ROMAN;
            for (var entry : enchantment.entries) {
                var name = Component.literal(enchantment.name + " " + levelStyle.get(entry.level));
                // NULL_RGB means no colour is set, so those labels keep the default text colour.
                if (entry.color != TextResolver.NULL_RGB) {
                    // withStyle changes name itself, so its return value does not need to be kept.
                    name.withStyle(style -> style.withColor(entry.color));
                }
                var btnLevel = BlandButton.create().withMsg(name)
                    .withLeftClick(button -> minecraft.gui.setScreen(new BlandScreen(this, scn ->{
                        // The picker reads and writes entry.color through this getter/setter pair,
                        // with NULL_RGB as its default. Alpha is editable, so a stored colour may
                        // carry an alpha byte.
                        var panelColor = BlandPanel.color(() -> entry.color, color -> entry.color = color).withDefaultColor(TextResolver.NULL_RGB).withAllowAlpha(true).withPanelWidth(200);
                        scn.addRootPanel(panelColor);
                        var panelPresets = BlandPanel.scroll(100, 200);
                        panelPresets.layoutWidgets(p1 ->{
                            for (var palette : GlyphRenderer.INSTANCE.palettes) {
                                var btn = BlandButton.create().withMsg(Component.literal(palette.getName()).withColor(palette.getMarkRgb()))
                                    .withLeftClick(button1 -> {
                                        entry.color = palette.getMarkRgb();
                                        // Rebuilds the picker so it reads entry.color again
                                        // through its getter.
                                        panelColor.rebuildPanel();
                                    });
                                p1.addWidget(btn);
                            }
                        });
                        panelPresets.setPosition(ScreenPos.RIGHT_CENTER);
                        scn.addRootPanel(panelPresets);
                        var panelLevels = BlandPanel.fixedWidth(100);
                        panelLevels.layoutWidgets(p1 -> {
                            for (var rarity : RARITIES) {
                                var btn = BlandButton.create().withMsg(Component.literal(rarity.name).withColor(rarity.color))
                                    .withLeftClick(button1 -> {
                                        // Rarity presets set the same field as palette presets, so
                                        // the last click wins.
                                        entry.color = rarity.color;
                                        panelColor.rebuildPanel();
                                    });
                                p1.addWidget(btn);
                            }
                        });
                        panelLevels.setPosition(ScreenPos.LEFT_CENTER);
                        scn.addRootPanel(panelLevels);
                    })))
                    .withRightClick(button -> {
                        entry.color = TextResolver.NULL_RGB;
                        // Rebuilds this list so the level's label drops its colour.
                        rebuildWidgets();
                    });
                p.addWidget(btnLevel);
            }
        }));
    }

    /**
     * Label and colour pair for one rarity preset button.
     */
    private record Rarity(String name, int color) {}
    /**
     * Fixed order of the seven rarity buttons in the left panel, each colour taken from
     * Enchantment.Builder.Rarity.
     */
    private static final List<Rarity> RARITIES = List.of(
        new Rarity("COMMON", Enchantment.Builder.Rarity.COMMON.color()),
        new Rarity("UNCOMMON", Enchantment.Builder.Rarity.UNCOMMON.color()),
        new Rarity("RARE", Enchantment.Builder.Rarity.RARE.color()),
        new Rarity("EPIC", Enchantment.Builder.Rarity.EPIC.color()),
        new Rarity("LEGENDARY", Enchantment.Builder.Rarity.LEGENDARY.color()),
        new Rarity("MYTHIC", Enchantment.Builder.Rarity.MYTHIC.color()),
        new Rarity("DIVINE", Enchantment.Builder.Rarity.DIVINE.color())
    );

    /**
     * Changed in place, so edits to its entries show up wherever the same Enchantment is held.
     */
    private final Enchantment enchantment;
}
