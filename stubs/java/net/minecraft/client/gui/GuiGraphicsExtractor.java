// Stand-in for Minecraft: collects one frame's GUI drawing. Text is laid out by the font and each
// glyph rendered into the frame's vertex buffer; per text draw it keeps one line: where, then
// per glyph its character and what it wrote (quads and colours), then the effects.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.BufferBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.font.glyphs.BakedSheetGlyph;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix4f;

public class GuiGraphicsExtractor {
    private static final int FULL_BRIGHT = 0xF000F0;

    private final BufferBuilder buffer = new BufferBuilder();
    private final Matrix4f pose = new Matrix4f();
    private final List<String> drawn = new ArrayList<>();

    public List<String> drawn() {
        return drawn;
    }

    public void text(Font font, Component text, int x, int y, int color) {
        text(font, text.getVisualOrderText(), x, y, color, true);
    }

    public void text(Font font, String text, int x, int y, int color, boolean dropShadow) {
        text(font, Language.getInstance().getVisualOrder(FormattedText.of(text)), x, y, color, dropShadow);
    }

    public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean dropShadow) {
        Font.PreparedTextBuilder prepared = font.prepareText(text, x, y, color, dropShadow);
        StringBuilder line = new StringBuilder("text @" + x + "," + y + ":");
        for (int i = 0; i < prepared.glyphInstances.size(); i++) {
            BakedSheetGlyph.GlyphInstance glyph = prepared.glyphInstances.get(i);
            int start = buffer.vertexCount();
            glyph.render(pose, buffer, FULL_BRIGHT, true);
            line.append(' ').appendCodePoint(prepared.codepoints.get(i)).append('(').append(buffer.describe(start)).append(')');
        }
        for (Font.Effect effect : prepared.effects) {
            int start = buffer.vertexCount();
            if (effect.shadowColor() != 0) effectQuad(effect, 1.0f, effect.shadowColor());
            effectQuad(effect, 0.0f, effect.color());
            line.append(" _(").append(buffer.describe(start)).append(')');
        }
        drawn.add(line.toString());
    }

    private void effectQuad(Font.Effect effect, float offset, int color) {
        buffer.addVertex(pose, effect.x0() + offset, effect.y0() + offset, 0.0f).setColor(color);
        buffer.addVertex(pose, effect.x0() + offset, effect.y1() + offset, 0.0f).setColor(color);
        buffer.addVertex(pose, effect.x1() + offset, effect.y1() + offset, 0.0f).setColor(color);
        buffer.addVertex(pose, effect.x1() + offset, effect.y0() + offset, 0.0f).setColor(color);
    }

    /** Draws the component centred on x, measured with the font. */
    public void centeredText(Font font, Component text, int x, int y, int color) {
        text(font, text, x - font.width(text) / 2, y, color);
    }
}
