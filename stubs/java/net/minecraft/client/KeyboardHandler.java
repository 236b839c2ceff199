// Stand-in for Minecraft: the clipboard; the headless game prints what it is given.
package net.minecraft.client;

public class KeyboardHandler {
    private String clipboard = "";

    public void setClipboard(String text) {
        clipboard = text;
        System.out.println("clipboard: " + clipboard);
    }
}
