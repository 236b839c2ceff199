// Stand-in for BlandUI, the maker's widget library (not available here): a screen laid out as
// root panels, built from initLayout or a LayoutInitializer; closing returns to the parent.
package dev.pelbebex.blandui.screen;

import dev.pelbebex.blandui.panel.BlandPanel;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

public class BlandScreen extends Screen {
    @FunctionalInterface
    public interface LayoutInitializer {
        void initLayout(BlandScreen screen);
    }

    protected final @Nullable Screen parent;
    private final @Nullable LayoutInitializer initializer;
    private final List<BlandPanel> rootPanels = new ArrayList<>();

    public BlandScreen(@Nullable Screen parent) {
        this(parent, null);
    }

    public BlandScreen(@Nullable Screen parent, @Nullable LayoutInitializer initializer) {
        this.parent = parent;
        this.initializer = initializer;
    }

    public void initLayout() {
        if (initializer != null) initializer.initLayout(this);
    }

    public void addRootPanel(BlandPanel panel) {
        rootPanels.add(panel);
    }

    @Override
    protected void init() {
        rootPanels.clear();
        initLayout();
        for (BlandPanel panel : rootPanels) {
            panel.build(this);
        }
    }

    public void addPanelWidget(AbstractWidget widget) {
        addRenderableWidget(widget);
    }

    public void removePanelWidget(AbstractWidget widget) {
        removeWidget(widget);
    }

    @Override
    public void onClose() {
        minecraft.gui.setScreen(parent);
    }
}
