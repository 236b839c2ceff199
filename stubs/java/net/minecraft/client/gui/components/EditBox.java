// Stand-in for Minecraft: a one-line text box; it draws its value as a string, or its hint when
// empty, and tells its responder of every new value.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private Consumer<String> responder;
    private Component hint;

    public EditBox(Font font, int width, int height, Component message) {
        super(0, 0, width, height, message);
        this.font = font;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        // Minecraft's box checks its filter and cuts the value to its maximum length (32 by
        // default), while this stub stores any string as given.
        this.value = value;
        if (responder != null) responder.accept(value);
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    public Component getHint() {
        return hint;
    }

    public void setHint(Component hint) {
        this.hint = hint;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return button == 0;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        if (value.isEmpty() && hint != null) {
            graphics.text(font, hint, x + 4, y + 6, 0xFF707070);
        } else {
            graphics.text(font, value, x + 4, y + 6, 0xFFE0E0E0, true);
        }
    }
}
