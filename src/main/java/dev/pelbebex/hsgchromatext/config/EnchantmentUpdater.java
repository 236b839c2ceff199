/*
 * Rebuilds the saved enchantment lists from the built-in definitions, carrying a user's colours
 * over only for enchantments whose set of levels is unchanged. It indexes the old list by name,
 * then walks the new one, so the output has exactly the built-in names, order and levels.
 */
package dev.pelbebex.hsgchromatext.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EnchantmentUpdater {
    public static final EnchantmentUpdater INSTANCE = new EnchantmentUpdater();

    /**
     * Example: a saved Feather Falling with levels 1 to 10 against new levels 1 to 10 plus 20
     * differs, so all 11 entries get default colours; names missing from news are dropped.
     */
    private List<Enchantment> update(List<Enchantment> olds, List<Enchantment> news) {
        Map<String, Set<Integer>> oldEnchantLevelSet = new HashMap<>();
        // A later old enchantment with the same name overwrites an earlier one in both maps.
        Map<String, Map<Integer, Enchantment.LevelEntry>> oldIndex = new HashMap<>();
        for (Enchantment oldEnchant : olds) {
            Set<Integer> levelSet = new HashSet<>();
            Map<Integer, Enchantment.LevelEntry> levelMap = new HashMap<>();
            for (Enchantment.LevelEntry entry : oldEnchant.entries) {
                levelSet.add(entry.level);
                levelMap.put(entry.level, entry);
            }
            oldEnchantLevelSet.put(oldEnchant.name, levelSet);
            oldIndex.put(oldEnchant.name, levelMap);
        }

        List<Enchantment> result = new ArrayList<>();
        for (Enchantment newEnchant : news) {
            Enchantment outEnchant = new Enchantment(newEnchant.name, new ArrayList<>());

            // Check if the level set is the same as in the config
            Set<Integer> newLevelSet = new HashSet<>();
            for (Enchantment.LevelEntry entry : newEnchant.entries) {
                newLevelSet.add(entry.level);
            }

            Set<Integer> oldLevelSet = oldEnchantLevelSet.get(newEnchant.name);
            boolean canKeepUserColor = false;
            if (oldLevelSet != null) {
                // Set equality ignores order and duplicates, so reordered saved entries still
                // match.
                canKeepUserColor = oldLevelSet.equals(newLevelSet);
            }

            Map<Integer, Enchantment.LevelEntry> oldLevelMap = oldIndex.get(newEnchant.name);
            for (Enchantment.LevelEntry newEntry : newEnchant.entries) {
                // Each output entry is a new object, so later edits to the result never touch the
                // definitions built by Enchantments.
                Enchantment.LevelEntry outEntry = new Enchantment.LevelEntry(newEntry.level, newEntry.color);
                if (canKeepUserColor && oldLevelMap != null) {
                    Enchantment.LevelEntry oldEntry = oldLevelMap.get(newEntry.level);
                    if (oldEntry != null) {
                        outEntry.color = oldEntry.color;
                    }
                }
                outEnchant.entries.add(outEntry);
            }
            result.add(outEnchant);
        }

        return result;
    }

    public void update() {
        var config = ModConfig.getInstance().cfgChromaText;
        // Both lists are reassigned on the shared config instance; nothing is saved here.
        config.normalEnchantments = update(config.normalEnchantments, Enchantments.getNormalEnchantments());
        config.ultimateEnchantments = update(config.ultimateEnchantments, Enchantments.getUltimateEnchantments());
    }
}
