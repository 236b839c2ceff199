// Stand-in for YACL's Gson serializer: writes the @SerialEntry fields as plain JSON at the set
// path and reads them back leniently; a missing file leaves the defaults.
package dev.isxander.yacl3.config.v2.api.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.ConfigSerializer;
import dev.isxander.yacl3.config.v2.api.SerialEntry;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class GsonConfigSerializerBuilder<T> {
    private final ConfigClassHandler<T> handler;
    private Path path;

    private GsonConfigSerializerBuilder(ConfigClassHandler<T> handler) {
        this.handler = handler;
    }

    public static <T> GsonConfigSerializerBuilder<T> create(ConfigClassHandler<T> handler) {
        return new GsonConfigSerializerBuilder<>(handler);
    }

    public GsonConfigSerializerBuilder<T> setPath(Path path) {
        this.path = path;
        return this;
    }

    /**
     * The flag is ignored here, so this stub always writes plain JSON; YACL writes JSON5 when the
     * flag is set.
     */
    public GsonConfigSerializerBuilder<T> setJson5(boolean json5) {
        return this;
    }

    public ConfigSerializer<T> build() {
        Path file = path;
        Gson gson = new GsonBuilder().setPrettyPrinting().setStrictness(Strictness.LENIENT).create();
        return new ConfigSerializer<>() {
            @Override
            public void save(T instance) {
                JsonObject json = new JsonObject();
                try {
                    for (Field field : serialFields(instance)) {
                        json.add(field.getName(), gson.toJsonTree(field.get(instance), field.getGenericType()));
                    }
                    Files.createDirectories(file.getParent());
                    Files.writeString(file, gson.toJson(json));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void load(T instance) {
                // With no file the instance keeps its defaults and nothing is written.
                if (!Files.exists(file)) return;
                try (Reader reader = Files.newBufferedReader(file)) {
                    JsonReader jsonReader = new JsonReader(reader);
                    jsonReader.setStrictness(Strictness.LENIENT);
                    JsonObject json = gson.fromJson(jsonReader, JsonObject.class);
                    for (Field field : serialFields(instance)) {
                        if (json != null && json.has(field.getName())) {
                            field.set(instance, gson.fromJson(json.get(field.getName()), field.getGenericType()));
                        }
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    private static List<Field> serialFields(Object instance) {
        var fields = new ArrayList<Field>();
        for (Field field : instance.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(SerialEntry.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
