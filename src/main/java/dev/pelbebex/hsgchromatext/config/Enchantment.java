/*
 * Data model for one enchantment's per-level colours, plus a builder that collects levels and
 * gives each a default colour from the Rarity scale. Levels are ranked ascending and the top level
 * takes the highest tier, each lower level stepping down one tier until COMMON, where any
 * remaining levels stay. The ultimate build replaces only the top level's colour with the Aurora
 * mark colour.
 */
package dev.pelbebex.hsgchromatext.config;

import dev.pelbebex.hsgchromatext.feature.palette.palettes.Rainbow;
import dev.pelbebex.hsgchromatext.feature.palette.palettes.animated.Aurora;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class Enchantment {
    public String name;
    /**
     * Order follows the builder's ascending level order; Enchantments overrides colours by list
     * index and relies on it.
     */
    public List<LevelEntry> entries;

    public static Builder builder(String name) {
        return new Builder(name);
    }

    public Enchantment(String name, List<LevelEntry> entries) {
        this.name = name;
        this.entries = entries;
    }

    public static class LevelEntry {
        public int level;
        public int color;

        public LevelEntry(int level, int color) {
            this.level = level;
            this.color = color;
        }
    }

    public static class Builder {
        private final String name;
        /**
         * The TreeSet drops duplicate levels and keeps them sorted, so single and range calls may
         * overlap or come in any order.
         */
        private final TreeSet<Integer> levelSet = new TreeSet<>();

        public Builder(String name) {
            this.name = name;
        }

        public Builder single(int level) {
            levelSet.add(level);
            return this;
        }

        public Builder range(int min, int max) {
            // If min is greater than max nothing is added.
            for (int i = min; i <= max; i++) {
                levelSet.add(i);
            }
            return this;
        }

        public Builder range(int max) {
            return range(1, max);
        }

        public Enchantment build(boolean ultimate) {
            // Ascending copy of the levels, so index i is the i-th lowest level.
            List<Integer> levels = new ArrayList<>(levelSet);
            var rarities = Rarity.values();
            List<LevelEntry> entries = new ArrayList<>();

            // Map 0-indexed list to 0-indexed color tiers
            for (int i = 0; i < levels.size(); i++) {
                // Calculate tier index based on how many top-tier colors we need
                // e.g., 2 levels = DIVINE (index 6), MAX (index 7)
                int rarityIndex = Math.max(0, rarities.length - levels.size() + i);
                // With 10 levels and 8 tiers the indices are 0,0,0,1,2,...,7: the three lowest
                // levels share COMMON because negative results clamp to 0.
                int color = rarities[rarityIndex].color();

                if (ultimate) {
                    if (i == levels.size() - 1) {
                        // Only the highest level swaps to Aurora; with a single level that one
                        // entry gets it.
                        color = Aurora.MARK_RGB;
                    }
                }

                entries.add(new LevelEntry(levels.get(i), color));
            }

            return new Enchantment(name, entries);
        }

        /**
         * Same tier mapping as build(boolean) but never swaps in Aurora, so the top level keeps
         * MAX.
         */
        public Enchantment build() {
            List<Integer> levels = new ArrayList<>(levelSet);
            var rarities = Rarity.values();
            List<LevelEntry> entries = new ArrayList<>();

            // Map 0-indexed list to 0-indexed color tiers
            for (int i = 0; i < levels.size(); i++) {
                // Calculate tier index based on how many top-tier colors we need
                // e.g., 2 levels = DIVINE (index 6), MAX (index 7)
                int rarityIndex = Math.max(0, rarities.length - levels.size() + i);
                int level = levels.get(i);
                int color = rarities[rarityIndex].color();

                entries.add(new LevelEntry(level, color));
            }

            return new Enchantment(name, entries);
        }

        /**
         * Tiers in ascending order; build reads them through values() and counts back from the
         * end, so adding or reordering constants shifts every default colour.
         */
        public enum Rarity {
            COMMON(0xFF808080),
            UNCOMMON(0xFF41BF41),
            RARE(0xFF459CFF),
            EPIC(0xFF9F36F3),
            LEGENDARY(0xFFFF9000),
            MYTHIC(0xFFFF56F8),
            DIVINE(0xFF50FEFF),
            MAX(Rainbow.MARK_RGB);

            private final int color;

            Rarity(int color) {
                this.color = color;
            }

            public int color() {
                return color;
            }
        }
    }
}
