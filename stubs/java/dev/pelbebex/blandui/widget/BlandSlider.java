// Stand-in for BlandUI, the maker's widget library (not available here): sliders over a range
// (0 to 1 unless given), shown as "Label: value"; every move goes through the applier.
package dev.pelbebex.blandui.widget;

import java.util.Locale;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.Component;

public abstract class BlandSlider extends AbstractSliderButton {
    private final Component label;
    private final double min;
    private final double max;

    protected BlandSlider(int width, Component label, double value, double min, double max) {
        super(width, 20, label, Math.clamp((value - min) / (max - min), 0.0, 1.0));
        this.label = label;
        this.min = min;
        this.max = max;
        updateMessage();
    }

    protected double mapped() {
        return min + value * (max - min);
    }

    protected abstract String shownValue();

    @Override
    protected void updateMessage() {
        setMessage(Component.literal(label.getString() + ": " + shownValue()));
    }

    @Override
    public void moveTo(double shownValue) {
        setValue((shownValue - min) / (max - min));
    }

    public static class Double extends BlandSlider {
        @FunctionalInterface
        public interface DoubleApplier {
            void apply(double value);
        }

        private final DoubleApplier applier;

        public Double(int width, Component label, double value, double min, double max, DoubleApplier applier) {
            super(width, label, value, min, max);
            this.applier = applier;
        }

        public Double(Component label, double value, double min, double max, DoubleApplier applier) {
            this(0, label, value, min, max, applier);
        }

        public Double(int width, Component label, double value, DoubleApplier applier) {
            this(width, label, value, 0.0, 1.0, applier);
        }

        public Double(Component label, double value, DoubleApplier applier) {
            this(0, label, value, 0.0, 1.0, applier);
        }

        @Override
        protected String shownValue() {
            return String.format(Locale.ROOT, "%.2f", mapped());
        }

        @Override
        protected void applyValue() {
            applier.apply(mapped());
        }
    }

    public static class Integer extends BlandSlider {
        @FunctionalInterface
        public interface IntegerApplier {
            void apply(int value);
        }

        private final IntegerApplier applier;

        public Integer(Component label, int value, int min, int max, IntegerApplier applier) {
            super(0, label, value, min, max);
            this.applier = applier;
        }

        @Override
        protected String shownValue() {
            return String.valueOf(Math.round(mapped()));
        }

        @Override
        protected void applyValue() {
            applier.apply((int) Math.round(mapped()));
        }
    }
}
