// Stand-in for YACL's config API: reads and writes one config instance.
package dev.isxander.yacl3.config.v2.api;

public interface ConfigSerializer<T> {
    void save(T instance);

    void load(T instance);
}
