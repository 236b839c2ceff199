// Stand-in for Sodium's API: converts packed ARGB colours to the ABGR order vertices hold.
package net.caffeinemc.mods.sodium.api.util;

public final class ColorARGB {
    private ColorARGB() {}

    /** Swaps the red and blue bytes: 0xAARRGGBB becomes 0xAABBGGRR. */
    public static int toABGR(int argb) {
        return (argb & 0xFF00FF00) | ((argb >> 16) & 0xFF) | ((argb & 0xFF) << 16);
    }
}
