// Stand-in for Minecraft: a slider holding a value from 0 to 1; every change is applied and
// shown in its message.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends Button {
    protected double value;

    protected AbstractSliderButton(int width, int height, Component message, double value) {
        super(width, height, message);
        this.value = value;
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    /** Moves the slider to the spot that shows the given value. */
    public abstract void moveTo(double shownValue);

    protected void setValue(double value) {
        this.value = Math.clamp(value, 0.0, 1.0);
        applyValue();
        updateMessage();
    }
}
