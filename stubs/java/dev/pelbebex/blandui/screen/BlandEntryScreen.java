// Stand-in for BlandUI, the maker's widget library (not available here): lists the entries of an
// EntryListConfig, each with its key box, Edit, Clone and Remove, under an Add button.
package dev.pelbebex.blandui.screen;

import dev.pelbebex.blandui.config.EntryListConfig;
import dev.pelbebex.blandui.panel.BlandPanel;
import dev.pelbebex.blandui.panel.BlandScrollPanel;
import dev.pelbebex.blandui.widget.BlandButton;
import dev.pelbebex.blandui.widget.BlandEditBox;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

public class BlandEntryScreen<E> extends BlandScreen {
    private final EntryListConfig<E> config;

    public BlandEntryScreen(@Nullable Screen parent, EntryListConfig<E> config) {
        super(parent);
        this.config = config;
    }

    @Override
    public void initLayout() {
        BlandScrollPanel panel = BlandPanel.scroll(300, 200);
        panel.getStickyHeader().layoutWidgets(p -> p.addWidget(BlandButton.create().withMsg(Component.literal("Add"))
                .withLeftClick(button -> {
                    config.entries.add(config.generate());
                    rebuildWidgets();
                })));
        panel.layoutWidgets(p -> {
            for (E entry : config.entries) {
                p.addWidget(new BlandEditBox(150, config.extractId(entry), id -> config.setId(entry, id)));
                p.appendRight(BlandButton.create().withMsg(Component.literal("Edit")).withWidth(50)
                        .withLeftClick(button -> minecraft.gui.setScreen(config.getConfigScreenFactory().create(this, entry))));
                p.appendRight(BlandButton.create().withMsg(Component.literal("Clone")).withWidth(50)
                        .withLeftClick(button -> {
                            config.entries.add(config.entries.indexOf(entry) + 1, config.clone(entry, config.extractId(entry)));
                            rebuildWidgets();
                        }));
                p.appendRight(BlandButton.create().withMsg(Component.literal("Remove")).withWidth(50)
                        .withLeftClick(button -> {
                            config.entries.remove(entry);
                            rebuildWidgets();
                        }));
            }
        });
        addRootPanel(panel);
    }
}
