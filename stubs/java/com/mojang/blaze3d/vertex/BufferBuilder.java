// Stand-in for Minecraft's renderer: a headless vertex buffer that keeps each vertex's ARGB colour
// and whether it came in raw through Sodium's writer. Nothing is drawn on a screen.
package com.mojang.blaze3d.vertex;

import it.unimi.dsi.fastutil.booleans.BooleanArrayList;
import it.unimi.dsi.fastutil.ints.IntArrayList;

import net.caffeinemc.mods.sodium.api.util.ColorARGB;
import net.caffeinemc.mods.sodium.api.vertex.buffer.VertexBufferWriter;
import net.caffeinemc.mods.sodium.api.vertex.format.common.GlyphVertex;

import org.joml.Matrix4fc;
import org.lwjgl.system.MemoryStack;

public class BufferBuilder implements VertexConsumer, VertexBufferWriter {
    private final IntArrayList colors = new IntArrayList();
    private final BooleanArrayList raw = new BooleanArrayList();

    @Override
    public VertexConsumer addVertex(Matrix4fc pose, float x, float y, float z) {
        colors.add(0);
        raw.add(false);
        return this;
    }

    @Override
    public VertexConsumer setColor(int argb) {
        colors.set(colors.size() - 1, argb);
        return this;
    }

    @Override
    public VertexConsumer setUv(float u, float v) {
        return this;
    }

    @Override
    public VertexConsumer setLight(int packedLight) {
        return this;
    }

    @Override
    public void push(MemoryStack stack, long ptr, int count, VertexFormat format) {
        for (int i = 0; i < count; i++) {
            // Swapping red and blue turns the ABGR back into ARGB.
            colors.add(ColorARGB.toABGR(GlyphVertex.getColor(ptr + (long) i * GlyphVertex.STRIDE)));
            raw.add(true);
        }
    }

    public int vertexCount() {
        return colors.size();
    }

    /**
     * The quads from vertex index from on, compactly: their count (with * when they came in raw),
     * then the distinct colours of their first vertices, in the order written.
     */
    public String describe(int from) {
        StringBuilder sb = new StringBuilder();
        sb.append((colors.size() - from) / 4).append('q');
        if (from < colors.size() && raw.getBoolean(from)) sb.append('*');
        IntArrayList seen = new IntArrayList();
        for (int i = from; i < colors.size(); i += 4) {
            int color = colors.getInt(i);
            if (!seen.contains(color)) {
                seen.add(color);
                sb.append(String.format(" #%08X", color));
            }
        }
        return sb.toString();
    }
}
