/*
 * Searchable list of enchantments. A scroll panel holds one full-width button for each enchantment
 * that passes the filter; the button is labelled with the name and the last entry's level,
 * coloured by that entry, and opens ScreenEnchantmentConfig. The panel's sticky header holds a
 * search box and a clear button. Search text goes to filterEnchantments, which refills
 * filteredEnchantments from the full list and calls rebuildWidgets, so initLayout always draws
 * from the filtered copy.
 */
package dev.pelbebex.hsgchromatext.screen;

import dev.pelbebex.blandui.panel.BlandPanel;
import dev.pelbebex.blandui.screen.BlandScreen;
import dev.pelbebex.blandui.widget.BlandButton;
import dev.pelbebex.blandui.widget.BlandEditBox;
import dev.pelbebex.hsgchromatext.config.Enchantment;
import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.feature.resolve.NumberStyles;
import dev.pelbebex.hsgchromatext.feature.resolve.TextResolver;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

public class ScreenEnchantmentsConfig extends BlandScreen {
    public ScreenEnchantmentsConfig(@Nullable Screen parent, List<Enchantment> enchantments) {
        super(parent);
        this.enchantments = enchantments;
        // Starts unfiltered, matching the empty search box.
        this.filteredEnchantments.addAll(enchantments);
    }

    @Override
    public void initLayout() {
        var panelMain = BlandPanel.scroll(PANEL_WIDTH, PANEL_HEIGHT);
        addRootPanel(panelMain);
        panelMain.layoutWidgets(p -> {
            var config = ModConfig.getInstance().cfgChromaText;
            var levelStyle = config.applyCustomNumberStyle ? NumberStyles.STYLES.get(config.customNumberStyle) : NumberStyles.ROMAN;
            for (var enchantment : filteredEnchantments) {
                // The last entry supplies the label's level and colour, and getLast throws
                // NoSuchElementException on an empty entries list.
                var max = enchantment.entries.getLast();
                var name = Component.literal(enchantment.name + " " + levelStyle.get(max.level));
                if (max.color != TextResolver.NULL_RGB) {
                    // withColor changes name itself, so the result is not reassigned.
                    name.withColor(max.color);
                }
                var btnEnchantment = BlandButton.create().withWidth(PANEL_WIDTH).withMsg(name)
                    .withLeftClick(button -> minecraft.gui.setScreen(new ScreenEnchantmentConfig(this, enchantment)));
                p.addWidget(btnEnchantment);
            }
        });
        panelMain.getStickyHeader().layoutWidgets(p -> {
            // The same edit box field is re-added on each rebuild, so it keeps its text across
            // rebuildWidgets.
            p.addWidget(txtSearch);
            var btnClearSearch = BlandButton.create().withMsg(Component.literal("\u00D7"))
                .withLeftClick(button -> {
                    txtSearch.setValue("");
                    panelMain.resetScrollAmountV();
                });
            // Clicking × leaves focus on the search box, so typing can continue.
            btnClearSearch.setShouldTakeFocus(false);
            p.appendRight(btnClearSearch);
            setFocused(txtSearch);
        });
    }

    private void filterEnchantments(String key) {
        filteredEnchantments.clear();
        // Blank keys, including whitespace-only ones, show every enchantment.
        if (key.isBlank()) {
            filteredEnchantments.addAll(enchantments);
        } else {
            for (var enchantment : enchantments) {
                // Case-insensitive substring match; for example, key "SHARP" matches the name
                // "Sharpness".
                if (enchantment.name.toLowerCase().contains(key.toLowerCase())) {
                    filteredEnchantments.add(enchantment);
                }
            }
        }
        // The list is redrawn from the refilled filteredEnchantments.
        rebuildWidgets();
    }

    private static final int PANEL_WIDTH = 200;
    private static final int PANEL_HEIGHT = 200;
    private final List<Enchantment> enchantments;
    private final List<Enchantment> filteredEnchantments = new ArrayList<>();
    /**
     * filterEnchantments is handed to the box as its callback and receives the search text.
     */
    private final BlandEditBox txtSearch = new BlandEditBox(PANEL_WIDTH - 14, "", this::filterEnchantments);
}
