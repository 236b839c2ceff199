// Stand-in for Sodium's API: a vertex consumer that takes raw vertices straight from memory.
package net.caffeinemc.mods.sodium.api.vertex.buffer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import org.lwjgl.system.MemoryStack;

public interface VertexBufferWriter {
    /** The consumer itself when it takes raw vertices, else null. */
    static VertexBufferWriter tryOf(VertexConsumer consumer) {
        return consumer instanceof VertexBufferWriter writer ? writer : null;
    }

    /** Copies count vertices of the given format from ptr. */
    void push(MemoryStack stack, long ptr, int count, VertexFormat format);
}
