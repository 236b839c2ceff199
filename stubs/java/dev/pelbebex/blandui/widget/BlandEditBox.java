// Stand-in for BlandUI, the maker's widget library (not available here): a text box with a start
// value and a responder.
package dev.pelbebex.blandui.widget;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class BlandEditBox extends EditBox {
    public BlandEditBox(int width, String value, Consumer<String> responder) {
        super(Minecraft.getInstance().font, width, 20, Component.literal(""));
        setValue(value);
        setResponder(responder);
    }
}
