// Stand-in for Minecraft: general helpers.
package net.minecraft.util;

import java.util.function.Supplier;

public final class Util {
    private Util() {}

    public static <T> T make(Supplier<T> factory) {
        return factory.get();
    }
}
