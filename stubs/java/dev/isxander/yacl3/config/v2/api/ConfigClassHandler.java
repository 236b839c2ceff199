// Stand-in for YACL's config API: holds one instance of a config class and loads and saves its
// @SerialEntry fields through the serializer it was built with.
package dev.isxander.yacl3.config.v2.api;

import java.util.function.Function;

import net.minecraft.resources.Identifier;

public final class ConfigClassHandler<T> {
    private final T instance;
    private final ConfigSerializer<T> serializer;

    private ConfigClassHandler(Class<T> configClass, Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer) {
        try {
            this.instance = configClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Config class needs a no-argument constructor", e);
        }
        this.serializer = serializer.apply(this);
    }

    public static <T> Builder<T> createBuilder(Class<T> configClass) {
        return new Builder<>(configClass);
    }

    public T instance() {
        return instance;
    }

    public void load() {
        serializer.load(instance);
    }

    public void save() {
        serializer.save(instance);
    }

    public static final class Builder<T> {
        private final Class<T> configClass;
        private Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer;

        private Builder(Class<T> configClass) {
            this.configClass = configClass;
        }

        /**
         * The id is ignored in this stub; YACL keeps it as the handler's identifier.
         */
        public Builder<T> id(Identifier id) {
            return this;
        }

        public Builder<T> serializer(Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer) {
            this.serializer = serializer;
            return this;
        }

        public ConfigClassHandler<T> build() {
            return new ConfigClassHandler<>(configClass, serializer);
        }
    }
}
