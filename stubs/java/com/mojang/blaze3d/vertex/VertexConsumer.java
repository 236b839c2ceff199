// Stand-in for Minecraft's renderer: takes vertices one attribute at a time.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4fc;

public interface VertexConsumer {
    VertexConsumer addVertex(Matrix4fc pose, float x, float y, float z);

    VertexConsumer setColor(int argb);

    VertexConsumer setUv(float u, float v);

    VertexConsumer setLight(int packedLight);
}
