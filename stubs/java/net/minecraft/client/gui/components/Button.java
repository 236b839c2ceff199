// Stand-in for Minecraft: a button whose label is drawn centred.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class Button extends AbstractWidget {
    protected Button(int width, int height, Component message) {
        super(0, 0, width, height, message);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Only the white label is drawn, with no background sprite as in Minecraft.
        graphics.centeredText(Minecraft.getInstance().font, getMessage(), x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }
}
