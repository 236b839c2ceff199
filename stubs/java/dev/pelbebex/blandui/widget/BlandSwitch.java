// Stand-in for BlandUI, the maker's widget library (not available here): an on/off switch.
package dev.pelbebex.blandui.widget;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class BlandSwitch extends Button {
    private final String label;
    private final Consumer<Boolean> onToggle;
    private boolean value;

    public BlandSwitch(boolean value, Consumer<Boolean> onToggle, String label) {
        super(0, 20, Component.literal(""));
        this.label = label;
        this.onToggle = onToggle;
        this.value = value;
        updateMessage();
    }

    private void updateMessage() {
        setMessage(Component.literal(label + ": " + (value ? "ON" : "OFF")));
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button != 0) return false;
        value = !value;
        onToggle.accept(value);
        updateMessage();
        return true;
    }
}
