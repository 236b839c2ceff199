/*
 * Stores custom text-to-color entries as an editable list config, each keyed by its exact text. An
 * entry's config screen is a single color picker with no alpha. Its edits write straight into the
 * entry and then rebuild the TextColorResolver lookup map, so a change applies at once.
 */
package dev.pelbebex.hsgchromatext.config.map;

import dev.pelbebex.blandui.config.EntryListConfig;
import dev.pelbebex.blandui.panel.BlandColorPanel;
import dev.pelbebex.blandui.panel.BlandPanel;
import dev.pelbebex.blandui.screen.BlandScreen;
import dev.pelbebex.hsgchromatext.feature.TextColorResolver;

public class Custom extends EntryListConfig<Custom.Entry> {

    @Override
    public String extractId(Entry entry) {
        return entry.key;
    }

    @Override
    public void setId(Entry entry, String id) {
        entry.key = id;
    }

    @Override
    public Entry generate() {
        // New entries start with an empty key and opaque white.
        return new Entry("", 0xffffffff);
    }

    @Override
    public Entry clone(Entry entry, String newId) {
        // A clone keeps only the color; the key comes from the caller.
        return new Entry(newId, entry.color);
    }

    @Override
    public BlandScreen createConfigScreen(Entry entry) {
        return new BlandScreen((BlandScreen.LayoutInitializer) scn -> {
            var panelColor = BlandPanel.colour(() -> entry.color,
                    color -> {
                        entry.color = color;
                        TextColorResolver.INSTANCE.refreshBuffer();
                    });
            panelColor.setAllowAlpha(false);
            panelColor.setPanelWidth(BlandColorPanel.MIN_PANEL_WIDTH_WITHOUT_ALPHA);
            scn.addRootPanel(panelColor);
        });
    }

    public static class Entry {

        public String key;
        public int color;

        public Entry(String key, int color) {
            this.key = key;
            this.color = color;
        }

    }

}
