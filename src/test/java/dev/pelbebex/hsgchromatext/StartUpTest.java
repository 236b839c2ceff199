/*
 * Checks what the mod does with a stored config at start-up and at quit. A test either writes its
 * own config file or starts with none, runs a session that only quits, and reads back the saved
 * normalEnchantments list. Those saved colours are compared with the built-in list from
 * Enchantments.getNormalEnchantments().
 */
package dev.pelbebex.hsgchromatext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.pelbebex.hsgchromatext.config.Enchantment;
import dev.pelbebex.hsgchromatext.config.Enchantments;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartUpTest {
    /**
     * Returns the saved colours of the named enchantment in stored order, or an empty Optional
     * when no entry has that name, so a dropped enchantment is told apart from one with no levels.
     */
    private static Optional<List<Integer>> savedColors(JsonArray list, String name) {
        for (JsonElement element : list) {
            JsonObject enchantment = element.getAsJsonObject();
            if (enchantment.get("name").getAsString().equals(name)) {
                List<Integer> colors = new ArrayList<>();
                enchantment.getAsJsonArray("entries").forEach(entry -> colors.add(entry.getAsJsonObject().get("color").getAsInt()));
                return Optional.of(colors);
            }
        }
        return Optional.empty();
    }

    /**
     * orElseThrow fails the test at once if the name is not among the built-in enchantments.
     */
    private static List<Integer> builtInColors(String name) {
        return Enchantments.getNormalEnchantments().stream().filter(e -> e.name.equals(name)).findFirst().orElseThrow()
                .entries.stream().map(entry -> entry.color).toList();
    }

    @Test
    void startMergesTheStoredListsAndQuitWritesThem(@TempDir Path gameDir) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // Angler has levels 1-6 built in; Aqua Affinity has level 1 only.
        Files.writeString(gameDir.resolve("config/hsgchromatext.json5"), """
                {"cfgChromaText": {"normalEnchantments": [
                  {"name": "Angler", "entries": [{"level": 1, "color": 1}, {"level": 2, "color": 2}]},
                  {"name": "Aqua Affinity", "entries": [{"level": 1, "color": 123456}]},
                  {"name": "Not Built In", "entries": [{"level": 1, "color": 7}]}
                ]}}
                """);

        // Nothing happens on screen; the merge is done at start and the file is written again at
        // quit.
        Game.play(gameDir, "quit");

        JsonArray merged = Game.savedConfig(gameDir).getAsJsonArray("normalEnchantments");
        // Angler was stored with two levels against six built in, and the saved list must carry
        // all six built-in colours, so the stored colours 1 and 2 are gone.
        assertEquals(Optional.of(builtInColors("Angler")), savedColors(merged, "Angler"));
        // Aqua Affinity's single stored level matches its built-in levels, so the stored colour
        // 123456 is kept.
        assertEquals(Optional.of(List.of(123456)), savedColors(merged, "Aqua Affinity"));
        // A name that is not built in is dropped.
        assertEquals(Optional.empty(), savedColors(merged, "Not Built In"));
    }

    @Test
    void quitWritesTheConfigWhenThereWasNone(@TempDir Path gameDir) throws Exception {
        String out = Game.play(gameDir, "quit");

        assertTrue(out.contains("closed"), out);
        List<Enchantment> builtIn = Enchantments.getNormalEnchantments();
        // With no file to start from, the saved list holds exactly one entry per built-in
        // enchantment.
        assertEquals(builtIn.size(), Game.savedConfig(gameDir).getAsJsonArray("normalEnchantments").size());
    }
}
