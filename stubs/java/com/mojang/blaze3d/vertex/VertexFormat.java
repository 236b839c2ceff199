// Stand-in for Minecraft's renderer: names the layout of a vertex.
package com.mojang.blaze3d.vertex;

public record VertexFormat(String name) {
    public static final VertexFormat POSITION_COLOR_TEX_LIGHTMAP = new VertexFormat("position_color_tex_lightmap");
}
