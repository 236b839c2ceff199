// Stand-in for BlandUI, the maker's widget library (not available here): a colour editor, a hex
// box and a button back to the default colour, then any additional widgets.
package dev.pelbebex.blandui.panel;

import dev.pelbebex.blandui.widget.BlandButton;
import dev.pelbebex.blandui.widget.BlandEditBox;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.network.chat.Component;

public class BlandColorPanel extends BlandPanel {
    private final IntSupplier getter;
    private final IntConsumer setter;
    private int defaultColor;
    private boolean allowAlpha;
    private Consumer<BlandPanel> additionalWidgets = panel -> {};

    BlandColorPanel(IntSupplier getter, IntConsumer setter) {
        super(200);
        this.getter = getter;
        this.setter = setter;
    }

    public BlandColorPanel withDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
        return this;
    }

    public BlandColorPanel withAllowAlpha(boolean allowAlpha) {
        this.allowAlpha = allowAlpha;
        return this;
    }

    public BlandColorPanel withPanelWidth(int width) {
        this.width = width;
        return this;
    }

    public BlandColorPanel layoutAdditionalWidgets(Consumer<BlandPanel> additionalWidgets) {
        this.additionalWidgets = additionalWidgets;
        return this;
    }

    @Override
    protected void layoutRows() {
        String hex = allowAlpha ? String.format("%08X", getter.getAsInt()) : String.format("%06X", getter.getAsInt() & 0xFFFFFF);
        BlandEditBox txtHex = new BlandEditBox(width - 60, hex, text -> {
            try {
                int color = Integer.parseUnsignedInt(text.replaceFirst("^(#|0x)", ""), 16);
                setter.accept(allowAlpha ? color : color & 0xFFFFFF);
            } catch (NumberFormatException e) {
                // Not a colour (yet): the stored one stays.
            }
        });
        txtHex.setHint(Component.literal("Color"));
        addWidget(txtHex);
        appendRight(BlandButton.create().withMsg(Component.literal("Default")).withLeftClick(button -> {
            setter.accept(defaultColor);
            rebuildPanel();
        }));
        additionalWidgets.accept(this);
    }
}
