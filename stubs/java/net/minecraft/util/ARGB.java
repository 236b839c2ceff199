// Stand-in for Minecraft: packed ARGB colour helpers.
package net.minecraft.util;

public final class ARGB {
    private ARGB() {}

    public static int alpha(int argb) {
        return argb >>> 24;
    }

    public static int red(int argb) {
        return (argb >> 16) & 0xFF;
    }

    public static int green(int argb) {
        return (argb >> 8) & 0xFF;
    }

    public static int blue(int argb) {
        return argb & 0xFF;
    }

    public static int color(int alpha, int red, int green, int blue) {
        return (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF);
    }

    public static int color(int alpha, int rgb) {
        return (alpha & 0xFF) << 24 | (rgb & 0xFFFFFF);
    }

    /** The RGB of rgb with an alpha of alpha * 255. */
    public static int color(float alpha, int rgb) {
        return (int) Math.floor(alpha * 255.0f) << 24 | (rgb & 0xFFFFFF);
    }

    /** Each colour channel scaled, alpha kept. */
    public static int scaleRGB(int argb, float scale) {
        return color(alpha(argb), (int) (red(argb) * scale), (int) (green(argb) * scale), (int) (blue(argb) * scale));
    }
}
