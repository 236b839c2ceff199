// Stand-in for Minecraft: a headless client. Its game loop reads the player's actions from
// standard input, one a line, and after each runs one client tick and renders one frame, printing
// what the frame drew. The actions are listed in the README.
package net.minecraft.client;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.ClientLanguage;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.ItemStack;

public class Minecraft {
    /**
     * The screen size is fixed here, while Minecraft takes its scaled GUI size from the window and
     * the GUI scale setting.
     */
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;

    private static Minecraft instance;

    public final Font font = new Font();
    public final Gui gui = new Gui(this);
    public final KeyboardHandler keyboardHandler = new KeyboardHandler();
    public Screen screen;
    private ItemStack heldItem = new ItemStack(List.of());
    private boolean hovering;
    private boolean running = true;

    public Minecraft() {
        instance = this;
        Language.inject(new ClientLanguage());
        // As Fabric does while the game starts.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public void run(BufferedReader input) throws IOException {
        System.out.println("ready");
        String line;
        while (running && (line = input.readLine()) != null) {
            int space = line.indexOf(' ');
            String action = space < 0 ? line : line.substring(0, space);
            String rest = space < 0 ? "" : line.substring(space + 1);
            try {
                act(action, rest);
            } catch (IllegalArgumentException e) {
                System.out.println("error: " + e.getMessage());
            }
            if (!running) break;
            tick();
            renderFrame(true);
        }
        if (running) close();
    }

    private void act(String action, String rest) {
        switch (action) {
            case "quit" -> close();
            case "wait" -> {
                try {
                    Thread.sleep(Long.parseLong(rest.strip()));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            case "hud" -> gui.hudLines.add(hudLine(rest));
            case "item" -> heldItem = item(rest);
            case "hover" -> hovering = true;
            case "modmenu" -> FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)
                    .forEach(api -> gui.setScreen(api.getModConfigScreenFactory().create(screen)));
            case "widgets" -> openScreen().children().forEach(w -> System.out.println(describe(w)));
            case "click" -> click(rest, 0);
            case "rclick" -> click(rest, 1);
            case "type" -> type(rest);
            case "slide" -> {
                int space = rest.lastIndexOf(' ');
                if (!(find(rest.substring(0, Math.max(space, 0))) instanceof AbstractSliderButton slider)) {
                    throw new IllegalArgumentException("not a slider: " + rest);
                }
                slider.moveTo(Double.parseDouble(rest.substring(space + 1)));
            }
            case "escape" -> openScreen().onClose();
            default -> throw new IllegalArgumentException("unknown action: " + action);
        }
    }

    /** "RRGGBB [bold] [italic] [underline] [strike] [noshadow] text"; noshadow sets a shadow colour of 0. */
    private static Component hudLine(String rest) {
        String[] words = rest.split(" ", -1);
        Style style = Style.EMPTY.withColor(Integer.parseInt(words[0], 16));
        int i = 1;
        for (; i < words.length; i++) {
            switch (words[i]) {
                case "bold" -> style = style.withBold(true);
                case "italic" -> style = style.withItalic(true);
                case "underline" -> style = style.withUnderlined(true);
                case "strike" -> style = style.withStrikethrough(true);
                case "noshadow" -> style = style.withShadowColor(0);
                default -> {
                    return Component.literal(String.join(" ", Arrays.copyOfRange(words, i, words.length))).setStyle(style);
                }
            }
        }
        return Component.literal("").setStyle(style);
    }

    /** Lines split by ";", parts by "|", with \n for a line break inside a part. */
    private static ItemStack item(String rest) {
        List<List<String>> lines = new ArrayList<>();
        for (String line : rest.split(";", -1)) {
            lines.add(Arrays.stream(line.split("\\|", -1)).map(part -> part.replace("\\n", "\n")).toList());
        }
        return new ItemStack(lines);
    }

    private Screen openScreen() {
        if (screen == null) throw new IllegalArgumentException("no screen is open");
        return screen;
    }

    private static String drawn(Component text) {
        StringBuilder sb = new StringBuilder();
        text.getVisualOrderText().accept((position, style, cp) -> {
            sb.appendCodePoint(cp);
            return true;
        });
        return sb.toString();
    }

    private static String describe(AbstractWidget widget) {
        Class<?> kind = widget.getClass();
        while (kind.isAnonymousClass()) kind = kind.getSuperclass();
        String text = widget instanceof EditBox box
                ? "hint \"" + (box.getHint() == null ? "" : drawn(box.getHint())) + "\" value \"" + box.getValue() + "\""
                : "\"" + drawn(widget.getMessage()) + "\"";
        return "widget " + kind.getSimpleName() + " " + text + " @" + widget.getX() + "," + widget.getY()
                + (widget.isFocused() ? " focused" : "") + (widget.visible ? "" : " hidden");
    }

    private static boolean matches(AbstractWidget widget, String label) {
        if (widget instanceof EditBox box) {
            return box.getValue().equals(label) || box.getHint() != null && box.getHint().getString().equals(label);
        }
        String raw = widget.getMessage().getString();
        return raw.equals(label) || drawn(widget.getMessage()).equals(label) || raw.startsWith(label + ": ");
    }

    /** "label" or "label #n" for the n-th widget with that label. */
    private AbstractWidget find(String label) {
        int nth = 1;
        int hash = label.lastIndexOf(" #");
        if (hash >= 0 && label.substring(hash + 2).matches("\\d+")) {
            nth = Integer.parseInt(label.substring(hash + 2));
            label = label.substring(0, hash);
        }
        String wanted = label;
        List<AbstractWidget> found = openScreen().children().stream().filter(w -> matches(w, wanted)).toList();
        if (found.size() < nth) throw new IllegalArgumentException("no widget \"" + label + "\" #" + nth);
        return found.get(nth - 1);
    }

    private void click(String label, int button) {
        Screen clicked = openScreen();
        AbstractWidget widget = find(label);
        boolean taken = widget.mouseClicked(widget.getX() + widget.getWidth() / 2.0, widget.getY() + widget.getHeight() / 2.0, button);
        if (taken && widget.shouldTakeFocusAfterInteraction() && screen == clicked && clicked.children().contains(widget)) {
            clicked.setFocused(widget);
        }
    }

    /** "text" into the focused box, or "value or hint|text" into the box found by it. */
    private void type(String rest) {
        int bar = rest.indexOf('|');
        AbstractWidget widget = bar < 0 ? openScreen().getFocused() : find(rest.substring(0, bar));
        if (!(widget instanceof EditBox box)) throw new IllegalArgumentException("no text box to type into");
        box.setValue(rest.substring(bar + 1));
    }

    /**
     * Only the open screen is ticked here, while Minecraft's client tick also advances the HUD,
     * the world, sound and input handling.
     */
    public void tick() {
        if (screen != null) screen.tick();
    }

    public void renderFrame(boolean advanceGameTime) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        gui.extractRenderState(graphics);
        if (screen != null) screen.extractRenderState(graphics, -1, -1, 0.0f);
        if (hovering) {
            List<Component> lines = Screen.getTooltipFromItem(this, heldItem);
            for (int i = 0; i < lines.size(); i++) {
                graphics.text(font, lines.get(i), 12, 40 + 10 * i, 0xFFFFFFFF);
            }
            hovering = false;
        }
        graphics.drawn().forEach(System.out::println);
    }

    public void close() {
        running = false;
        System.out.println("closed");
    }
}
