/*
 * Holds a rows-by-cols grid of sample points over one glyph: positions, texture coordinates and
 * four ABGR colour grids for plain, bold, shadow and bold-shadow drawing.
 */
package dev.pelbebex.hsgchromatext.feature.render;

public class GlyphModel {
    public final int rows;
    public final int cols;

    /**
     * x is stored per point because italic shear shifts each row; y and v are stored per row, and
     * u per column.
     */
    public final float[][] x;
    public final float[] y;
    public final float[] u;
    public final float[] v;

    public final int[][] abgr;
    public final int[][] abgrBold;
    public final int[][] abgrShadow;
    public final int[][] abgrBoldShadow;

    public GlyphModel(int rows, int cols) {
        this.rows = rows;
        this.cols = cols;
        this.x = new float[rows][cols];
        this.y = new float[rows];
        this.u = new float[cols];
        this.v = new float[rows];
        this.abgr = new int[rows][cols];
        this.abgrBold = new int[rows][cols];
        this.abgrShadow = new int[rows][cols];
        this.abgrBoldShadow = new int[rows][cols];
    }
}
