// Stand-in for Minecraft: the HUD, with the lines of text the player put on it, and the screen
// switch (the old screen is removed, the new one initialised).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class Gui {
    private final Minecraft minecraft;
    public final List<Component> hudLines = new ArrayList<>();

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void setScreen(Screen screen) {
        if (minecraft.screen != null) minecraft.screen.removed();
        minecraft.screen = screen;
        if (screen != null) screen.init(minecraft, Minecraft.GUI_WIDTH, Minecraft.GUI_HEIGHT);
    }

    public void extractRenderState(GuiGraphicsExtractor graphics) {
        for (int i = 0; i < hudLines.size(); i++) {
            graphics.text(minecraft.font, hudLines.get(i), 2, 2 + 10 * i, 0xFFFFFFFF);
        }
    }
}
