// Stand-in for BlandUI, the maker's widget library (not available here): a panel of widget rows.
// addWidget starts a row, appendRight adds to it; a widget with no width of its own takes what the
// row has left of the panel's width.
package dev.pelbebex.blandui.panel;

import dev.pelbebex.blandui.screen.BlandScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.client.gui.components.AbstractWidget;

import org.jspecify.annotations.Nullable;

public class BlandPanel {
    static final int ROW_HEIGHT = 20;
    private static final int DEFAULT_WIDTH = 150;

    protected @Nullable Integer width;
    Consumer<BlandPanel> layout = panel -> {};
    private ScreenPos position = ScreenPos.CENTER;
    final List<List<AbstractWidget>> rows = new ArrayList<>();
    private final List<AbstractWidget> built = new ArrayList<>();
    private @Nullable BlandScreen screen;

    protected BlandPanel(@Nullable Integer width) {
        this.width = width;
    }

    public static BlandPanel fixedWidth(int width) {
        return new BlandPanel(width);
    }

    public static BlandPanel simple() {
        return new BlandPanel(null);
    }

    public static BlandScrollPanel scroll(@Nullable Integer width, int height) {
        return new BlandScrollPanel(width, height);
    }

    public static BlandColorPanel color(IntSupplier getter, IntConsumer setter) {
        return new BlandColorPanel(getter, setter);
    }

    public BlandPanel layoutWidgets(Consumer<BlandPanel> layout) {
        this.layout = layout;
        return this;
    }

    public BlandPanel withPosition(ScreenPos position) {
        setPosition(position);
        return this;
    }

    public void setPosition(ScreenPos position) {
        this.position = position;
    }

    public void addWidget(AbstractWidget widget) {
        rows.add(new ArrayList<>(List.of(widget)));
    }

    public void appendRight(AbstractWidget widget) {
        if (rows.isEmpty()) {
            addWidget(widget);
        } else {
            rows.getLast().add(widget);
        }
    }

    /** Runs the layout again, putting its widgets in place of the ones it made before. */
    public void rebuildPanel() {
        if (screen != null) build(screen);
    }

    protected void layoutRows() {
        layout.accept(this);
    }

    protected int visibleHeight() {
        return rows.size() * ROW_HEIGHT;
    }

    protected int rowOffset(int row) {
        return 0;
    }

    protected boolean rowVisible(int row) {
        return true;
    }

    /** Lays the rows out and places their widgets on the screen. */
    public void build(BlandScreen screen) {
        this.screen = screen;
        built.forEach(screen::removePanelWidget);
        built.clear();
        rows.clear();
        layoutRows();
        int panelWidth = width != null ? width : rows.stream()
                .mapToInt(row -> row.stream().mapToInt(AbstractWidget::getWidth).sum()).max().orElse(0);
        if (panelWidth == 0) panelWidth = DEFAULT_WIDTH;
        int x = switch (position) {
            case LEFT_CENTER -> 0;
            case RIGHT_CENTER -> screen.width - panelWidth;
            case CENTER -> (screen.width - panelWidth) / 2;
        };
        int y = (screen.height - visibleHeight()) / 2;
        for (int i = 0; i < rows.size(); i++) {
            int cx = x;
            for (AbstractWidget widget : rows.get(i)) {
                if (widget.getWidth() == 0) widget.setWidth(Math.max(panelWidth - (cx - x), 1));
                widget.setPosition(cx, y + i * ROW_HEIGHT + rowOffset(i));
                widget.visible = rowVisible(i);
                cx += widget.getWidth();
                screen.addPanelWidget(widget);
                built.add(widget);
            }
        }
    }
}
