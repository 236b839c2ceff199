// Stand-in for Fabric Loader's API: the game directory's config/ and the entrypoints that
// fabric.mod.json names, created in the class loader that the launcher applies the mixins through.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FabricLoader {
    private static FabricLoader instance;

    private final Path gameDir;
    private final ClassLoader classLoader;
    private final Map<String, List<String>> entrypoints;

    private FabricLoader(Path gameDir, ClassLoader classLoader, Map<String, List<String>> entrypoints) {
        this.gameDir = gameDir;
        this.classLoader = classLoader;
        this.entrypoints = entrypoints;
    }

    /** Called once by the launcher before the game starts. */
    public static void setup(Path gameDir, ClassLoader classLoader, Map<String, List<String>> entrypoints) {
        instance = new FabricLoader(gameDir, classLoader, entrypoints);
    }

    public static FabricLoader getInstance() {
        return instance;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> result = new ArrayList<>();
        for (String name : entrypoints.getOrDefault(key, List.of())) {
            try {
                Class<?> cls = Class.forName(name, true, classLoader);
                result.add(type.cast(cls.getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create entrypoint " + name, e);
            }
        }
        return result;
    }
}
