/*
 * Draws a text glyph in a palette's colors when the glyph's color, with alpha forced opaque,
 * equals a registered palette's mark color. The glyph quad is cut into horizontal bands stepV
 * atlas pixels tall. Each band's four corners are sampled from the palette, and the vertices are
 * pushed through Sodium's vertex buffer writer. refreshBuffer copies stepV from config and must
 * set a positive value before render, which divides by it.
 */
package dev.pelbebex.hsgchromatext.feature;

import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.feature.palettes.Aurora;
import dev.pelbebex.hsgchromatext.feature.palettes.Rainbow;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;

import net.caffeinemc.mods.sodium.api.math.MatrixHelper;
import net.caffeinemc.mods.sodium.api.util.ColorARGB;
import net.caffeinemc.mods.sodium.api.vertex.buffer.VertexBufferWriter;
import net.caffeinemc.mods.sodium.api.vertex.format.common.GlyphVertex;
import net.caffeinemc.mods.sodium.client.render.vertex.VertexConsumerUtils;
import net.minecraft.util.ARGB;

import org.joml.Matrix4fc;
import org.lwjgl.system.MemoryStack;

public class GlyphRenderDispatcher {

    public static final GlyphRenderDispatcher INSTANCE = new GlyphRenderDispatcher();

    private final List<ColorPalette> palettes = new ArrayList<>();
    private final Int2ObjectOpenHashMap<ColorPalette> paletteMap = new Int2ObjectOpenHashMap<>();

    private int stepV;

    private GlyphRenderDispatcher() {
        put(Rainbow.INSTANCE);
        put(Aurora.INSTANCE);
    }

    /**
     * Returns false, writing nothing, when no palette matches or the consumer cannot be turned
     * into a Sodium writer; true means the quads were pushed.
     */
    @SuppressWarnings("ExtractMethodRecommender")
    public boolean render(
            float left, float right,
            float top, float bot,
            float u0, float v0,
            float u1, float v1,
            boolean italic,
            float x, float y,
            float z,
            Matrix4fc pose,
            VertexConsumer builder,
            int colorFront,
            boolean bold,
            int light,
            boolean shadow) {

        // The incoming alpha is ignored for lookup, so a palette is found only if its mark color
        // carries full alpha.
        int colorFullOpaque = 0xFF_000000 | colorFront;
        var palette = paletteMap.get(colorFullOpaque);
        if (palette == null) {
            return false;
        }

        VertexBufferWriter writer = VertexConsumerUtils.convertOrLog(builder);
        if (writer == null) {
            return false;
        }

        // glyph height in atlas pixels
        int dv = Math.round((v1 - v0) * 256f + 0.02f);

        final float ox0 = x + left;
        final float ox1 = x + right;
        float oy0 = y + top;
        float oy1 = y + bot;

        // Italic shifts each edge right by 1 - 0.25 times its y offset; rows between the top and
        // bottom edges are interpolated.
        float shearTop = italic ? (1f - 0.25f * top) : 0;
        float shearBot = italic ? (1f - 0.25f * bot) : 0;

        // Bold grows the quad by 0.1 on every side.
        float extra = bold ? 0.1f : 0f;
        final float v00x = ox0 + shearTop - extra;
        final float v01x = ox1 + shearTop + extra;
        final float v10x = ox0 + shearBot - extra;
        final float v11x = ox1 + shearBot + extra;
        float v0y = oy0 - extra;
        float v1y = oy1 + extra;

        // Ceiling division: dv 8 with stepV 3 gives three bands (rows 0-3, 3-6, 6-8) and twelve
        // vertices; dv 0 gives no bands.
        int blockV = (dv + stepV - 1) / stepV;
        int count = blockV * 4;

        final long t = System.currentTimeMillis();

        try (MemoryStack stack = MemoryStack.stackPush()) {
            // Room for count GlyphVertex entries, matching the ptr steps below. The stack memory is
            // released when the try block ends, so push must happen inside it.
            long buffer = stack.nmalloc(GlyphVertex.STRIDE * count);
            long ptr = buffer;

            for (int bj = 0; bj < blockV; bj++) {
                int j0 = bj * stepV;
                int j1 = Math.min(j0 + stepV, dv);

                // Fractions down the glyph, used both to place the band on the sheared quad and to
                // pick its slice of the texture.
                float fTop = (float) j0 / dv;
                float fBot = (float) j1 / dv;

                float b00x = v00x + (v10x - v00x) * fTop;
                float b10x = v00x + (v10x - v00x) * fBot;
                float b01x = v01x + (v11x - v01x) * fTop;
                float b11x = v01x + (v11x - v01x) * fBot;
                float b0y = v0y + (v1y - v0y) * fTop;
                float b1y = v0y + (v1y - v0y) * fBot;

                float vTop = v0 + (v1 - v0) * fTop;
                float vBot = v0 + (v1 - v0) * fBot;

                // Corners are sampled in coordinates before the pose transform, with v as the
                // fraction down the glyph and one timestamp for the whole glyph.
                int c00 = palette.sample(b00x, b0y, fTop, t);
                int c10 = palette.sample(b10x, b1y, fBot, t);
                int c11 = palette.sample(b11x, b1y, fBot, t);
                int c01 = palette.sample(b01x, b0y, fTop, t);

                // Shadows darken the sampled RGB to a quarter.
                if (shadow) {
                    c00 = ARGB.scaleRGB(c00, 0.25f);
                    c10 = ARGB.scaleRGB(c10, 0.25f);
                    c11 = ARGB.scaleRGB(c11, 0.25f);
                    c01 = ARGB.scaleRGB(c01, 0.25f);
                }

                // The palette's alpha is replaced by the glyph's own.
                int alpha = colorFront & 0xFF_000000;
                c00 = alpha | (c00 & 0x00_FFFFFF);
                c10 = alpha | (c10 & 0x00_FFFFFF);
                c11 = alpha | (c11 & 0x00_FFFFFF);
                c01 = alpha | (c01 & 0x00_FFFFFF);

                // Corners go top-left, bottom-left, bottom-right, top-right, each converted to
                // ABGR for the vertex format.
                write(ptr, pose, b00x, b0y, z, ColorARGB.toABGR(c00), u0, vTop, light);
                ptr += GlyphVertex.STRIDE;
                write(ptr, pose, b10x, b1y, z, ColorARGB.toABGR(c10), u0, vBot, light);
                ptr += GlyphVertex.STRIDE;
                write(ptr, pose, b11x, b1y, z, ColorARGB.toABGR(c11), u1, vBot, light);
                ptr += GlyphVertex.STRIDE;
                write(ptr, pose, b01x, b0y, z, ColorARGB.toABGR(c01), u1, vTop, light);
                ptr += GlyphVertex.STRIDE;
            }

            // All count vertices go in one push while the stack memory is still live.
            writer.push(stack, buffer, count, GlyphVertex.FORMAT);
        }

        return true;
    }

    private void write(long buffer, Matrix4fc matrix, float x, float y, float z, int color, float u, float v, int light) {
        float x2 = MatrixHelper.transformPositionX(matrix, x, y, z);
        float y2 = MatrixHelper.transformPositionY(matrix, x, y, z);
        float z2 = MatrixHelper.transformPositionZ(matrix, x, y, z);
        GlyphVertex.put(buffer, x2, y2, z2, color, u, v, light);
    }

    /**
     * Palettes are listed in registration order and mapped by mark color; a later palette with the
     * same mark color takes over the map entry while both stay listed.
     */
    private void put(ColorPalette palette) {
        palettes.add(palette);
        paletteMap.put(palette.getMarkColor(), palette);
    }

    public void refreshBuffer() {
        stepV = ModConfig.getInstance().cfgChromaText.stepV;
    }

    public List<ColorPalette> getPalettes() {
        return palettes;
    }
}
