// Stand-in for Sodium's API: transforms a position by a 4x4 matrix, one coordinate at a time.
package net.caffeinemc.mods.sodium.api.math;

import org.joml.Matrix4fc;

public final class MatrixHelper {
    private MatrixHelper() {}

    public static float transformPositionX(Matrix4fc mat, float x, float y, float z) {
        return Math.fma(mat.m00(), x, Math.fma(mat.m10(), y, Math.fma(mat.m20(), z, mat.m30())));
    }

    public static float transformPositionY(Matrix4fc mat, float x, float y, float z) {
        return Math.fma(mat.m01(), x, Math.fma(mat.m11(), y, Math.fma(mat.m21(), z, mat.m31())));
    }

    public static float transformPositionZ(Matrix4fc mat, float x, float y, float z) {
        return Math.fma(mat.m02(), x, Math.fma(mat.m12(), y, Math.fma(mat.m22(), z, mat.m32())));
    }
}
