// Stand-in for Fabric Loader: the class loader that defines the game's and the mods' classes
// through the mixin transformer. Mixin, ASM, MixinExtras, the launcher itself and the libraries
// come once, from the parent.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class KnotClassLoader extends ClassLoader {
    private static final String[] PARENT_FIRST = {
            "java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.", "com.llamalad7.mixinextras.",
            "org.objectweb.asm.", "net.fabricmc.", "com.google.", "it.unimi.dsi.fastutil.", "org.joml.", "org.lwjgl.",
            "org.jspecify."
    };

    static {
        registerAsParallelCapable();
    }

    IMixinTransformer transformer;

    KnotClassLoader(ClassLoader parent) {
        super("knot", parent);
    }

    /** The class file as it is on the class path, or null. */
    byte[] readOriginal(String name) throws IOException {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : PARENT_FIRST) {
            if (name.startsWith(prefix)) return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> cls = findLoadedClass(name);
            if (cls == null) {
                byte[] bytes;
                try {
                    bytes = transformer.transformClassBytes(name, name, readOriginal(name));
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                if (bytes == null) throw new ClassNotFoundException(name);
                cls = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(cls);
            return cls;
        }
    }
}
