/*
 * Draws a baked sheet glyph as a grid of small coloured quads when the glyph's RGB colour equals a
 * registered palette's mark colour, and otherwise falls back to the wrapped original draw.
 * tryRenderChar finds the palette, sample fills that palette's single GlyphModel with grid
 * positions, texture coordinates and colours, and submit turns each grid cell into four vertices
 * in stack memory that are pushed to Sodium's VertexBufferWriter in one call. Each palette's model
 * is overwritten for every glyph, and the time from setTime drives sampling. Animated palettes
 * skip colour sampling once sampledThisFrame reports the current time, so they reuse the colours
 * already in the model.
 */
package dev.pelbebex.hsgchromatext.feature.render;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.pelbebex.hsgchromatext.feature.palette.AnimatedPalette;
import dev.pelbebex.hsgchromatext.feature.palette.ColorPalette;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.Rainbow;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.Style1;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.Style2;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.Style3;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.animated.Aurora;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.animated.Beach;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.animated.BlackIce;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.animated.Dusk;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.animated.Forest;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.animated.Frog;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.animated.Hellebore;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.animated.Lava;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.animated.Lucky;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.animated.Marine;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.animated.Oasis;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.animated.Ocean;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.animated.Pastel;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.animated.RedTulip;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.animated.Rose;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.animated.Sunset;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.animated.Warden;
import dev.pelbebex.hsgchromatext.mixin.BakedSheetGlyphAccessor;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;

import net.caffeinemc.mods.sodium.api.math.MatrixHelper;
import net.caffeinemc.mods.sodium.api.util.ColorARGB;
import net.caffeinemc.mods.sodium.api.vertex.buffer.VertexBufferWriter;
import net.caffeinemc.mods.sodium.api.vertex.format.common.GlyphVertex;
import net.minecraft.client.gui.font.glyphs.BakedSheetGlyph;
import net.minecraft.util.ARGB;

import org.joml.Matrix4fc;
import org.lwjgl.system.MemoryStack;

public class GlyphRenderer {
    /**
     * Single shared renderer; its constructor registers every built-in palette.
     */
    public static final GlyphRenderer INSTANCE = new GlyphRenderer();

    /**
     * Palettes in registration order.
     */
    public final List<ColorPalette> palettes = new ArrayList<>();

    /**
     * Keyed by the palette's mark RGB with no alpha bits, matching the key built in tryRenderChar.
     */
    public final Int2ObjectOpenHashMap<ColorPalette> paletteMap = new Int2ObjectOpenHashMap<>();

    /**
     * Render time passed to palettes when sampling; it changes only through setTime.
     */
    private long time;

    private GlyphRenderer() {
        put(Rainbow.INSTANCE);
        put(Aurora.INSTANCE);
        put(Beach.INSTANCE);
        put(BlackIce.INSTANCE);
        put(Dusk.INSTANCE);
        put(Forest.INSTANCE);
        put(Frog.INSTANCE);
        put(Hellebore.INSTANCE);
        put(Lava.INSTANCE);
        put(Lucky.INSTANCE);
        put(Marine.INSTANCE);
        put(Oasis.INSTANCE);
        put(Ocean.INSTANCE);
        put(Pastel.INSTANCE);
        put(RedTulip.INSTANCE);
        put(Rose.INSTANCE);
        put(Sunset.INSTANCE);
        put(Warden.INSTANCE);
        put(Style1.INSTANCE);
        put(Style2.INSTANCE);
        put(Style3.INSTANCE);
    }

    /**
     * Entry point for the wrapped glyph draw: the original operation runs only when tryRenderChar
     * declines, so an unmatched colour or an unsupported buffer still renders normally.
     */
    public void renderChar(BakedSheetGlyph instance,
                           BakedSheetGlyph.GlyphInstance glyphInstance,
                           Matrix4fc pose,
                           VertexConsumer buffer,
                           int packedLightCoords,
                           boolean flat,
                           Operation<Void> original) {
        var success = tryRenderChar(instance, glyphInstance, pose, buffer, packedLightCoords, flat);
        if (!success) {
            original.call(instance, glyphInstance, pose, buffer, packedLightCoords, flat);
        }
    }

    /**
     * Returns false, having written nothing, when no palette matches or the buffer has no
     * VertexBufferWriter; true means every pass was pushed.
     */
    private boolean tryRenderChar(BakedSheetGlyph glyph,
                                  BakedSheetGlyph.GlyphInstance instance,
                                  Matrix4fc pose,
                                  VertexConsumer buffer,
                                  int light,
                                  boolean flat) {
        // We take RGB to index the palette map; the alpha channel is left out.
        var colorFront = instance.color();
        var colorRgb = colorFront & 0x00FFFFFF;
        var palette = paletteMap.get(colorRgb);
        if (palette == null) {
            return false;
        }

        // Animated palettes get no separate bold colours; their bold passes reuse the plain
        // arrays.
        var isAnimatedPalette = palette instanceof AnimatedPalette;

        var model = palette.getModel();
        var style = instance.style();
        var bold = style.isBold();
        // A shadow colour of 0 counts as no shadow.
        var hasShadow = instance.shadowColor() != 0;
        var shadowOffset = instance.shadowOffset();
        var boldOffset = instance.boldOffset();
        // Small positive depth offset to avoid z-fighting.
        var zFighter = flat ? 0.0f : 0.001f;
        // With a shadow and a non-flat draw, the main text sits 0.03 in front of the shadow at z
        // 0, and each bold copy adds zFighter on top of its base pass.
        var depth = hasShadow ? (flat ? 0.0f : 0.03f) : 0.0f;

        // A grid of n points has n - 1 cells per axis, so at least two rows and two columns are
        // needed for any quad.
        var rowBlockCount = model.rows - 1;
        var colBlockCount = model.cols - 1;

        // Runs before the writer check and overwrites the palette's shared model, which is then
        // read by every submit below.
        sample((BakedSheetGlyphAccessor) glyph, instance, palette, isAnimatedPalette);

        var writer = VertexBufferWriter.tryOf(buffer);
        if (writer == null) {
            return false;
        }

        // Four vertices per cell, doubled for a shadow and again for bold. For a 5 by 5 model: 4 *
        // 4 * 4 = 64, 128 with a shadow, 256 with a shadow and bold, matching the number of submit
        // passes below.
        int writeCount = rowBlockCount * colBlockCount * 4;
        if (hasShadow) writeCount *= 2;
        if (bold) writeCount *= 2;

        try (MemoryStack stack = MemoryStack.stackPush()) {
            // Scratch memory on the thread's LWJGL stack, released when the try block exits, so
            // the push must happen inside it.
            var ptrStart = stack.nmalloc(GlyphVertex.STRIDE * writeCount);
            var ptr = ptrStart;

            // Shadow passes are written first so the main text is drawn over them.
            if (hasShadow) {
                ptr = submit(ptr, model, model.abgrShadow, 0.0f, shadowOffset, pose, light, 0.0f);
                // Special case: Reuse non-bold array for animated palettes
                if (bold) ptr = submit(ptr, model, isAnimatedPalette ? model.abgrShadow: model.abgrBoldShadow, boldOffset, shadowOffset, pose, light, zFighter);
            }
            ptr = submit(ptr, model, model.abgr, 0.0f, 0.0f, pose, light, depth);
            // The returned pointer is not needed because this is the last pass.
            if (bold) submit(ptr, model, isAnimatedPalette ? model.abgr : model.abgrBold, boldOffset, 0.0f, pose, light, depth + zFighter);

            // All passes go to the buffer as one batch of writeCount vertices.
            writer.push(stack, ptrStart, writeCount, GlyphVertex.FORMAT);
        }

        return true;
    }

    /**
     * Fills the palette's model with grid positions and texture coordinates for this glyph and,
     * unless skipped, its colours.
     */
    private void sample(BakedSheetGlyphAccessor glyph,
                        BakedSheetGlyph.GlyphInstance instance,
                        ColorPalette palette,
                        boolean isAnimatedPalette) {
        // For an animated palette only the first glyph sampled at a given time computes colours;
        // later ones recompute only positions and texture coordinates.
        boolean skipSampleForAnimatedPalette = false;
        if (isAnimatedPalette) {
            var ap = (AnimatedPalette) palette;
            if (ap.sampledThisFrame(time)) {
                skipSampleForAnimatedPalette = true;
            } else {
                ap.startSample(time);
            }
        }

        var u0 = glyph.hsgchromatext$u0();
        var u1 = glyph.hsgchromatext$u1();
        var v0 = glyph.hsgchromatext$v0();
        var v1 = glyph.hsgchromatext$v1();

        var left = glyph.hsgchromatext$left();
        var right = glyph.hsgchromatext$right();
        var up = glyph.hsgchromatext$up();
        var down = glyph.hsgchromatext$down();

        var model = palette.getModel();

        var style = instance.style();
        var italic = style.isItalic();

        var anchorX = instance.x();
        var anchorY = instance.y();

        var bold = style.isBold();
        var boldOffset = instance.boldOffset();

        var shadowColor = instance.shadowColor();
        var hasShadow = shadowColor != 0;
        // The shadow keeps its own alpha; without a shadow the glyph's alpha is used, so colours
        // stored for later shadowed glyphs still carry an alpha.
        var shadowAlphaBits = (hasShadow ? shadowColor : instance.color()) & 0xFF000000;

        var alphaBits = instance.color() & 0xFF000000;

        // Italic shear: the x shift at the top and bottom edges depends on their vertical
        // positions. With up = 0 and down = 8, shearTop = 1 and shearBot = -1.
        var shearTop = italic ? 1.0f - 0.25f * up : 0.0f;
        var shearBot = italic ? 1.0f - 0.25f * down : 0.0f;

        // Bold widens the quad by 0.1 on every side.
        var extra = bold ? 0.1f : 0.0f;

        var du = u1 - u0;
        var dv = v1 - v0;

        var rowBlockCount = model.rows - 1;
        var colBlockCount = model.cols - 1;

        // Steps between neighbouring grid points. With left = 0, right = 5, bold and 6 columns,
        // stepX = (0.2 + 5) / 5 = 1.04.
        var stepU = du / colBlockCount;
        var stepV = dv / rowBlockCount;
        var stepShear = (shearTop - shearBot) / rowBlockCount;
        var stepX = (2 * extra + right - left) / colBlockCount;
        var stepY = (2 * extra + down - up) / rowBlockCount;

        // Top-left grid point, including the shear at the top edge and the bold margin.
        var leftTopX = anchorX + left + shearTop - extra;
        var leftTopY = anchorY + up - extra;

        for (int row = 0; row < model.rows; row++) {
            // fu and fv run from 0 to 1 across the glyph and are passed to the palette with the
            // absolute point.
            var fv = (float) row / rowBlockCount;
            // Each lower row moves left by stepShear, reaching the bottom-edge shear on the last
            // row.
            var rowX = leftTopX - row * stepShear;
            var y = leftTopY + row * stepY;
            var v = v0 + row * stepV;

            model.y[row] = y;
            model.v[row] = v;

            for (int col = 0; col < model.cols; col++) {
                var fu = (float) col / colBlockCount;
                var x = rowX + col * stepX;

                model.x[row][col] = x;

                if (!skipSampleForAnimatedPalette) {
                    // Only the palette's RGB is used; the glyph's own alpha is OR-ed back in
                    // before conversion to ABGR.
                    var rgbOpaque = palette.sampleRgbOpaque(anchorX, anchorY, x, y, fu, fv, time);

                    model.abgr[row][col] = ColorARGB.toABGR(alphaBits | (rgbOpaque & 0x00FFFFFF));
                    // An animated sample also serves later glyphs of this time that have a shadow.
                    if (hasShadow || isAnimatedPalette) {
                        // Shadow colour is the sample at a quarter brightness, using the shadow's
                        // own alpha (the glyph's, as a default shadow has, if none).
                        var rgbShadowOpaque = ARGB.scaleRGB(rgbOpaque, 0.25f);
                        model.abgrShadow[row][col] = ColorARGB.toABGR(shadowAlphaBits | (rgbShadowOpaque & 0x00FFFFFF));
                    }
                }

                // Static palettes sample bold colours at the shifted x where the bold copy is
                // drawn, so its colours line up with the positions underneath.
                if (!isAnimatedPalette && bold) {
                    var rgbBoldOpaque = palette.sampleRgbOpaque(anchorX, anchorY, x + boldOffset, y, fu, fv, time);
                    model.abgrBold[row][col] = ColorARGB.toABGR(alphaBits | (rgbBoldOpaque & 0x00FFFFFF));
                    if (hasShadow) {
                        var rgbBoldShadowOpaque = ARGB.scaleRGB(rgbBoldOpaque, 0.25f);
                        model.abgrBoldShadow[row][col] = ColorARGB.toABGR(shadowAlphaBits | (rgbBoldShadowOpaque & 0x00FFFFFF));
                    }
                }
            }
        }

        // u depends only on the column, so it is filled once after the row loop.
        for (int col = 0; col < model.cols; col++) {
            model.u[col] = u0 + col * stepU;
        }
    }

    /**
     * Writes one quad per grid cell with colours from the given array and returns the pointer just
     * past the last vertex written.
     */
    private long submit(long ptr,
                        GlyphModel model,
                        int[][] abgr,
                        float boldOffset,
                        float shadowOffset,
                        Matrix4fc pose,
                        int light,
                        float z) {
        for (int row = 0; row < model.rows - 1; row++) {
            for (int col = 0; col < model.cols - 1; col++) {
                var c00 = abgr[row][col];
                var c01 = abgr[row][col + 1];
                var c10 = abgr[row + 1][col];
                var c11 = abgr[row + 1][col + 1];

                // The bold offset shifts only x, while the shadow offset shifts both x and y.
                var offsetX = boldOffset + shadowOffset;
                var b00x = model.x[row][col] + offsetX;
                var b01x = model.x[row][col + 1] + offsetX;
                var b10x = model.x[row + 1][col] + offsetX;
                var b11x = model.x[row + 1][col + 1] + offsetX;

                var b0y = model.y[row] + shadowOffset;
                var b1y = model.y[row + 1] + shadowOffset;

                var u0 = model.u[col];
                var u1 = model.u[col + 1];

                var v0 = model.v[row];
                var v1 = model.v[row + 1];

                // Vertex order per cell is top-left, bottom-left, bottom-right, top-right.
                write(ptr, pose, b00x, b0y, z, c00, u0, v0, light);
                ptr += GlyphVertex.STRIDE;

                write(ptr, pose, b10x, b1y, z, c10, u0, v1, light);
                ptr += GlyphVertex.STRIDE;

                write(ptr, pose, b11x, b1y, z, c11, u1, v1, light);
                ptr += GlyphVertex.STRIDE;

                write(ptr, pose, b01x, b0y, z, c01, u1, v0, light);
                ptr += GlyphVertex.STRIDE;
            }
        }

        return ptr;
    }

    /**
     * Transforms the point by the pose matrix before storing it with colour, texture coordinate
     * and light at the given address.
     */
    private void write(long buffer,
                       Matrix4fc matrix,
                       float x,
                       float y,
                       float z,
                       int color,
                       float u,
                       float v,
                       int light) {
        var x2 = MatrixHelper.transformPositionX(matrix, x, y, z);
        var y2 = MatrixHelper.transformPositionY(matrix, x, y, z);
        var z2 = MatrixHelper.transformPositionZ(matrix, x, y, z);

        GlyphVertex.put(buffer, x2, y2, z2, color, u, v, light);
    }

    /**
     * Adds to the list and the map; a second palette with the same mark RGB replaces the earlier
     * map entry while the list keeps both.
     */
    private void put(ColorPalette palette) {
        palettes.add(palette);
        paletteMap.put(palette.getMarkRgb(), palette);
    }

    /**
     * Sets the time used by later samples and by the animated palettes' once-per-time check.
     */
    public void setTime(long time) {
        this.time = time;
    }
}
