// Stand-in for Sodium's API: the memory layout of one text vertex (position, ABGR colour,
// texture coordinates, light), written with lwjgl's MemoryUtil.
package net.caffeinemc.mods.sodium.api.vertex.format.common;

import com.mojang.blaze3d.vertex.VertexFormat;

import org.lwjgl.system.MemoryUtil;

public final class GlyphVertex {
    public static final VertexFormat FORMAT = VertexFormat.POSITION_COLOR_TEX_LIGHTMAP;
    public static final int STRIDE = 28;

    private static final int OFFSET_POSITION = 0;
    private static final int OFFSET_COLOR = 12;
    private static final int OFFSET_TEXTURE = 16;
    private static final int OFFSET_LIGHT = 24;

    private GlyphVertex() {}

    public static void put(long ptr, float x, float y, float z, int color, float u, float v, int light) {
        MemoryUtil.memPutFloat(ptr + OFFSET_POSITION, x);
        MemoryUtil.memPutFloat(ptr + OFFSET_POSITION + 4, y);
        MemoryUtil.memPutFloat(ptr + OFFSET_POSITION + 8, z);
        MemoryUtil.memPutInt(ptr + OFFSET_COLOR, color);
        MemoryUtil.memPutFloat(ptr + OFFSET_TEXTURE, u);
        MemoryUtil.memPutFloat(ptr + OFFSET_TEXTURE + 4, v);
        MemoryUtil.memPutInt(ptr + OFFSET_LIGHT, light);
    }

    /** The ABGR colour of the vertex at ptr. */
    public static int getColor(long ptr) {
        return MemoryUtil.memGetInt(ptr + OFFSET_COLOR);
    }
}
