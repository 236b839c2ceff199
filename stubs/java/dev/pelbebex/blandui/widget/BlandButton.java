// Stand-in for BlandUI, the maker's widget library (not available here): a button with left and
// right click actions.
package dev.pelbebex.blandui.widget;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class BlandButton extends Button {
    private Consumer<BlandButton> leftClick = button -> {};
    private Consumer<BlandButton> rightClick = button -> {};
    private boolean shouldTakeFocus = true;

    private BlandButton() {
        super(0, 20, Component.literal(""));
    }

    public static BlandButton create() {
        return new BlandButton();
    }

    public BlandButton withMsg(Component message) {
        setMessage(message);
        return this;
    }

    public BlandButton withWidth(int width) {
        setWidth(width);
        return this;
    }

    public BlandButton withLeftClick(Consumer<BlandButton> action) {
        leftClick = action;
        return this;
    }

    public BlandButton withRightClick(Consumer<BlandButton> action) {
        rightClick = action;
        return this;
    }

    public void setShouldTakeFocus(boolean shouldTakeFocus) {
        this.shouldTakeFocus = shouldTakeFocus;
    }

    @Override
    public boolean shouldTakeFocusAfterInteraction() {
        return shouldTakeFocus;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        switch (button) {
            case 0 -> leftClick.accept(this);
            case 1 -> rightClick.accept(this);
            default -> {
                return false;
            }
        }
        return true;
    }
}
