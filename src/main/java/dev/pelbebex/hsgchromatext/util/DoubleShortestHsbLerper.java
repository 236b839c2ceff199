/*
 * Blends four HSB colors, each a float array holding hue, saturation and brightness at indices 0
 * to 2, into one packed RGB int through java.awt.Color. One clamp-or-interpolate step runs three
 * times: across the nodes of frame 0, across the nodes of frame 1, then between those two results
 * by frameT.
 */
package dev.pelbebex.hsgchromatext.util;

import java.awt.Color;

public class DoubleShortestHsbLerper {
    // Interpolates between two nodes within each of two frames, then between the two frame results,
    // taking the shortest way around the hue circle each time. Returns a packed RGB color.
    public static int doubleLerpShortestHsb(float[] frame0Node0, float[] frame0Node1, float[] frame1Node0, float[] frame1Node1, float frameT, float nodeT) {
        float h0, s0, b0;

        // A nodeT outside 0 to 1 copies the nearer node exactly instead of extrapolating.
        if (nodeT <= 0) {
            h0 = frame0Node0[0];
            s0 = frame0Node0[1];
            b0 = frame0Node0[2];
        } else if (nodeT >= 1) {
            h0 = frame0Node1[0];
            s0 = frame0Node1[1];
            b0 = frame0Node1[2];
        } else {
            float dh = frame0Node1[0] - frame0Node0[0];
            // Folds the hue step into -0.5 to 0.5 for the shorter arc, e.g. 0.9 to 0.1 gives -0.8
            // then 0.2, so nodeT 0.75 yields 1.05, which the wrap below turns into 0.05.
            if (dh > 0.5f) dh -= 1f;
            else if (dh < -0.5f) dh += 1f;
            h0 = frame0Node0[0] + nodeT * dh;
            if (h0 < 0f) h0 += 1f;
            if (h0 > 1f) h0 -= 1f;
            s0 = frame0Node0[1] + nodeT * (frame0Node1[1] - frame0Node0[1]);
            b0 = frame0Node0[2] + nodeT * (frame0Node1[2] - frame0Node0[2]);
        }

        float h1, s1, b1;
        // Frame 1 is sampled at the same nodeT, so both frames give matching positions.
        if (nodeT <= 0) {
            h1 = frame1Node0[0];
            s1 = frame1Node0[1];
            b1 = frame1Node0[2];
        } else if (nodeT >= 1) {
            h1 = frame1Node1[0];
            s1 = frame1Node1[1];
            b1 = frame1Node1[2];
        } else {
            float dh = frame1Node1[0] - frame1Node0[0];
            if (dh > 0.5f) dh -= 1f;
            else if (dh < -0.5f) dh += 1f;
            h1 = frame1Node0[0] + nodeT * dh;
            if (h1 < 0f) h1 += 1f;
            if (h1 > 1f) h1 -= 1f;
            s1 = frame1Node0[1] + nodeT * (frame1Node1[1] - frame1Node0[1]);
            b1 = frame1Node0[2] + nodeT * (frame1Node1[2] - frame1Node0[2]);
        }

        float h, s, b;
        if (frameT <= 0) {
            h = h0;
            s = s0;
            b = b0;
        } else if (frameT >= 1) {
            h = h1;
            s = s1;
            b = b1;
        } else {
            // The frame results' hues get the same shortest-arc wrap.
            float dh = h1 - h0;
            if (dh > 0.5f) dh -= 1f;
            else if (dh < -0.5f) dh += 1f;
            h = h0 + frameT * dh;
            if (h < 0f) h += 1f;
            if (h > 1f) h -= 1f;
            // Saturation and brightness blend linearly, with no wrap.
            s = s0 + frameT * (s1 - s0);
            b = b0 + frameT * (b1 - b0);
        }
        return Color.HSBtoRGB(h, s, b);
    }
}
