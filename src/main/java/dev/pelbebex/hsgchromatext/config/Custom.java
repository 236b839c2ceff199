/*
 * Keyed list of custom colour rules, each Entry pairing an id with replacement text and an ARGB
 * colour, together with the screen that edits one entry. The list base class reaches entries
 * through extractId, setId, generate and clone. The editor's widgets and preset buttons write
 * straight into the entry object passed to the factory.
 */
package dev.pelbebex.hsgchromatext.config;

import dev.pelbebex.blandui.config.EntryConfigScreenFactory;
import dev.pelbebex.blandui.config.EntryListConfig;
import dev.pelbebex.blandui.panel.BlandColorPanel;
import dev.pelbebex.blandui.panel.BlandPanel;
import dev.pelbebex.blandui.panel.BlandScrollPanel;
import dev.pelbebex.blandui.panel.ScreenPos;
import dev.pelbebex.blandui.screen.BlandScreen;
import dev.pelbebex.blandui.widget.BlandButton;
import dev.pelbebex.blandui.widget.BlandEditBox;
import dev.pelbebex.hsgchromatext.feature.palette.ColorPalette;
import dev.pelbebex.hsgchromatext.feature.render.GlyphRenderer;
import dev.pelbebex.hsgchromatext.feature.resolve.TextResolver;

import net.minecraft.network.chat.Component;

public class Custom extends EntryListConfig<Custom.Entry> {

    @Override
    public String extractId(Entry obj) {
        return obj.key;
    }

    @Override
    public void setId(Entry obj, String id) {
        obj.key = id;
    }

    @Override
    public Entry generate() {
        // New entries start with an empty key, an empty replacement and the NULL_RGB colour.
        return new Entry("");
    }

    @Override
    public Entry clone(Entry obj, String newId) {
        // The copy takes replace and color from the source but the id passed in, leaving the
        // source entry untouched.
        Entry e = new Entry(newId);
        e.replace = obj.replace;
        e.color = obj.color;
        return e;
    }

    public EntryConfigScreenFactory<?, Entry> getConfigScreenFactory() {
        // Each call builds a screen for one entry: a colour panel that also carries a replacement
        // text box, and a scrollable list of palette presets placed at the right centre.
        return (parent, ce) -> {
            return new BlandScreen(parent, screen -> {
                int panelWidth = 200;
                // PANEL COLOR
                BlandColorPanel panelColor = BlandPanel.color(() -> ce.color, c -> ce.color = c)
                        .withDefaultColor(TextResolver.NULL_RGB).withAllowAlpha(true).withPanelWidth(panelWidth)
                        .layoutAdditionalWidgets(parentPanel -> {
                            // Every edit is stored into ce.replace as typed, through the callback.
                            var txtReplace = new BlandEditBox(panelWidth, ce.replace, text -> ce.replace = text);
                            txtReplace.setHint(Component.literal("Replace"));
                            parentPanel.addWidget(txtReplace);
                        });
                screen.addRootPanel(panelColor);

                // PANEL PRESET
                BlandScrollPanel panelPresets = BlandPanel.scroll(100, 200);
                panelPresets.layoutWidgets(parentPanel -> {
                    // One button per palette, labelled with the palette's name drawn in its own
                    // mark colour.
                    for (ColorPalette palette : GlyphRenderer.INSTANCE.palettes) {
                        var btn = BlandButton.create().withMsg(Component
                                .literal(palette.getName()).withColor(palette.getMarkRgb())).withLeftClick(bt -> {
                            // rebuildPanel follows so the colour panel, which reads ce.color
                            // through its getter, shows the preset just picked.
                            ce.color = palette.getMarkRgb();
                            panelColor.rebuildPanel();
                        });
                        parentPanel.addWidget(btn);
                    }
                });
                panelPresets.setPosition(ScreenPos.RIGHT_CENTER);
                screen.addRootPanel(panelPresets);
            });
        };
    }

    public static class Entry {
        public String key;
        public String replace = "";
        /**
         * Same value as the default given to the colour panel in the editor.
         */
        public int color = TextResolver.NULL_RGB;

        public Entry(String key) {
            this.key = key;
        }
    }
}
