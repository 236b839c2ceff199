// Stand-in for Minecraft: a glyph baked on a font sheet, with its texture coordinates and quad
// edges. The plain path draws one quad per layer with flat colours: shadow, its bold copy, main,
// its bold copy.
package net.minecraft.client.gui.font.glyphs;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.network.chat.Style;

import org.joml.Matrix4fc;

public class BakedSheetGlyph {
    private final float u0;
    private final float u1;
    private final float v0;
    private final float v1;
    private final float left;
    private final float right;
    private final float up;
    private final float down;

    public BakedSheetGlyph(float u0, float u1, float v0, float v1, float left, float right, float up, float down) {
        this.u0 = u0;
        this.u1 = u1;
        this.v0 = v0;
        this.v1 = v1;
        this.left = left;
        this.right = right;
        this.up = up;
        this.down = down;
    }

    public GlyphInstance createGlyph(float x, float y, int color, int shadowColor, Style style, float boldOffset, float shadowOffset) {
        return new GlyphInstance(x, y, color, shadowColor, this, style, boldOffset, shadowOffset);
    }

    public void renderChar(GlyphInstance instance, Matrix4fc pose, VertexConsumer buffer, int packedLightCoords, boolean flat) {
        Style style = instance.style();
        boolean italic = style.isItalic();
        boolean bold = style.isBold();
        float x = instance.x();
        float y = instance.y();
        float depth = 0.0f;
        if (instance.shadowColor() != 0) {
            float s = instance.shadowOffset();
            renderQuad(italic, x + s, y + s, 0.0f, pose, buffer, instance.shadowColor(), packedLightCoords);
            if (bold) renderQuad(italic, x + s + instance.boldOffset(), y + s, 0.001f, pose, buffer, instance.shadowColor(), packedLightCoords);
            depth = flat ? 0.0f : 0.03f;
        }
        renderQuad(italic, x, y, depth, pose, buffer, instance.color(), packedLightCoords);
        if (bold) renderQuad(italic, x + instance.boldOffset(), y, depth + 0.001f, pose, buffer, instance.color(), packedLightCoords);
    }

    private void renderQuad(boolean italic, float x, float y, float z, Matrix4fc pose, VertexConsumer buffer, int color, int light) {
        float x0 = x + left;
        float x1 = x + right;
        float y0 = y + up;
        float y1 = y + down;
        float shearTop = italic ? 1.0f - 0.25f * up : 0.0f;
        float shearBot = italic ? 1.0f - 0.25f * down : 0.0f;
        buffer.addVertex(pose, x0 + shearTop, y0, z).setColor(color).setUv(u0, v0).setLight(light);
        buffer.addVertex(pose, x0 + shearBot, y1, z).setColor(color).setUv(u0, v1).setLight(light);
        buffer.addVertex(pose, x1 + shearBot, y1, z).setColor(color).setUv(u1, v1).setLight(light);
        buffer.addVertex(pose, x1 + shearTop, y0, z).setColor(color).setUv(u1, v0).setLight(light);
    }

    /** One glyph placed in a line of text, with its colours and style. */
    public record GlyphInstance(float x, float y, int color, int shadowColor, BakedSheetGlyph glyph, Style style,
                                float boldOffset, float shadowOffset) {
        public void render(Matrix4fc pose, VertexConsumer buffer, int packedLightCoords, boolean flat) {
            glyph.renderChar(this, pose, buffer, packedLightCoords, flat);
        }
    }
}
