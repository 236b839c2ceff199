/*
 * Single saved settings object, loaded from hsgchromatext.json5 in the Fabric config directory as
 * JSON5 through YACL's Gson serializer; only the @SerialEntry field cfgChromaText is serialized.
 */
package dev.pelbebex.hsgchromatext.config;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.Identifier;

public class ModConfig {
    private static final ConfigClassHandler<ModConfig> HOLDER = ConfigClassHandler.createBuilder(ModConfig.class)
            .id(Identifier.fromNamespaceAndPath("hsgchromatext", "main"))
            .serializer((config) -> GsonConfigSerializerBuilder.create(config)
                    .setPath(FabricLoader.getInstance().getConfigDir().resolve("hsgchromatext.json5"))
                    .setJson5(true)
                    .build())
            .build();

    public static ModConfig getInstance() {
        return HOLDER.instance();
    }

    public static void save() {
        HOLDER.save();
    }

    static {
        // The static block runs after HOLDER is set because it comes later in the class, so the
        // file is read on first use of ModConfig, before getInstance can return.
        HOLDER.load();
    }

    @SerialEntry
    public CfgChromaText cfgChromaText = new CfgChromaText();
}
