package dev.pelbebex.hsgchromatext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.pelbebex.hsgchromatext.config.Enchantment;
import dev.pelbebex.hsgchromatext.config.Enchantments;
import dev.pelbebex.hsgchromatext.config.ModConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartUpTest {
    private static List<Integer> colors(List<Enchantment> list, String name) {
        return list.stream().filter(e -> e.name.equals(name)).findFirst().orElseThrow()
                .entries.stream().map(entry -> entry.color).toList();
    }

    @Test
    void storedListsAreMergedWithTheBuiltInOnes(@TempDir Path gameDir) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // Angler has levels 1-6 built in; Aqua Affinity has level 1 only.
        Files.writeString(gameDir.resolve("config/hsgchromatext.json5"), """
                {"cfgChromaText": {"normalEnchantments": [
                  {"name": "Angler", "entries": [{"level": 1, "color": 1}, {"level": 2, "color": 2}]},
                  {"name": "Aqua Affinity", "entries": [{"level": 1, "color": 123456}]},
                  {"name": "Not Built In", "entries": [{"level": 1, "color": 7}]}
                ]}}
                """);
        FabricLoader.setup(gameDir, getClass().getClassLoader(), Map.of());

        new HSGChromaText().onInitializeClient();

        var merged = ModConfig.getInstance().cfgChromaText.normalEnchantments;
        assertEquals(colors(Enchantments.getNormalEnchantments(), "Angler"), colors(merged, "Angler"));
        assertEquals(List.of(123456), colors(merged, "Aqua Affinity"));
        assertTrue(merged.stream().noneMatch(e -> e.name.equals("Not Built In")));
    }
}
