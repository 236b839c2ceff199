/*
 * Animates colors from a grid of RGB values, with rows as frames and columns as nodes, converted
 * to HSB once and blended at sample time. The position in the cycle selects two frames and fv
 * selects two nodes. refreshBuffer must run before any sample, because bakedColors starts null.
 */
package dev.pelbebex.hsgchromatext.feature.palette;

import dev.pelbebex.hsgchromatext.util.DoubleShortestHsbLerper;

import java.awt.Color;

import net.minecraft.util.ARGB;

public abstract class AnimatedPalette extends ColorPalette {

    protected int cycleTimeMs;
    private long timeBuffer;
    private float[][][] bakedColors;

    protected AnimatedPalette(int markRgb, String name) {
        super(markRgb, name, 4, 2);
    }

    // Interpolates between the baked frames over time and between the baked nodes along fv.
    @Override
    public int sampleRgbOpaque(
            float matrixAnchorX,
            float matrixAnchorY,
            float matrixX,
            float matrixY,
            float fu, float fv,
            long timeMs
    ) {
        int frames = bakedColors.length;
        int nodes = bakedColors[0].length;

        // For example, with cycleTimeMs 4000, timeMs 5000 and 5 frames, time is 0.25 and
        // frameFloat is 1.0, so frames 1 and 2 are mixed with frameT 0.
        float time = (float)(timeMs % cycleTimeMs) / cycleTimeMs;

        float frameFloat = time * (frames-1);
        int frame0 = (int)Math.floor(frameFloat);
        int frame1 = frame0 + 1;
        float frameT = frameFloat - frame0;

        // With a single frame, frame1 would be 1, and the modulo folds it back to 0.
        frame0 %= frames;
        frame1 %= frames;

        float nodeFloat = fv * (nodes-1);
        int node0 = (int)Math.floor(nodeFloat);
        int node1 = node0 + 1;
        float nodeT = nodeFloat - node0;

        // When fv is 1.0, node1 equals nodes and wraps to 0, but nodeT is 0, so only node0 counts.
        node0 %= nodes;
        node1 %= nodes;

        float[] f0n0 = bakedColors[frame0][node0];
        float[] f0n1 = bakedColors[frame0][node1];
        float[] f1n0 = bakedColors[frame1][node0];
        float[] f1n1 = bakedColors[frame1][node1];

        return DoubleShortestHsbLerper.doubleLerpShortestHsb(f0n0, f0n1, f1n0, f1n1, frameT, nodeT);

    }

    public void startSample(long time) {
        timeBuffer = time;
    }

    public boolean sampledThisFrame(long time) {
        return timeBuffer == time;
    }

    @Override
    public void refreshBuffer() {
        // Colors are baked only once, so later changes to what getColors returns are not picked
        // up.
        if (bakedColors == null) {
            bakedColors = bakeColors();
        }
    }

    private float[][][] bakeColors() {
        int[][] raws = getColors();

        int frames = raws.length;
        // Every row is assumed to be as long as row 0, and there must be at least one frame.
        int nodes = raws[0].length;

        float[][][] baked = new float[frames][nodes][3];

        for (int frame = 0; frame < frames; frame++) {
            for (int node = 0; node < nodes; node++) {
                int raw = raws[frame][node];
                Color.RGBtoHSB(ARGB.red(raw), ARGB.green(raw), ARGB.blue(raw), baked[frame][node]);
            }
        }

        return baked;

    }

    protected abstract int[][] getColors();

}
