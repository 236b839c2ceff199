/*
 * Describes an enchantment as a name plus a color for each level. The builder gathers levels into
 * a sorted set with no duplicates. It then maps them onto the end of the rarity ladder, so the
 * highest level lands on the top rarity and lower levels step down from there. A level entry with
 * a null color is skipped when TextColorResolver builds its lookup map.
 */
package dev.pelbebex.hsgchromatext.config.map;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.jspecify.annotations.Nullable;

public class Enchantment {

    public String name;
    public List<LevelEntry> entries;

    public static Builder builder(String name) {
        return new Builder(name);
    }

    public Enchantment(String name, List<LevelEntry> entries) {
        this.name = name;
        this.entries = entries;
    }

    public static class Builder {

        private final String name;
        private final TreeSet<Integer> levelSet = new TreeSet<>();

        public Builder(String name) {
            this.name = name;
        }

        public Builder single(int level) {
            levelSet.add(level);
            return this;
        }

        public Builder range(int min, int max) {
            for (int i = min; i <= max; i++) {
                levelSet.add(i);
            }
            return this;
        }

        public Builder range(int max) {
            return range(1, max);
        }

        /*
         * @param ultimate         whether to give the highest level entry the ultimate color
         */
        public Enchantment build(boolean ultimate) {
            List<Integer> levels = new ArrayList<>(levelSet);
            var rarities = Rarity.values();
            var entries = new ArrayList<LevelEntry>();
            for (int i = 0; i < levels.size(); i++) {
                // Aligns the list to the end of the rarity ladder: five levels give indices 3 to 7
                // (EPIC to MAX). With more than eight levels the lowest clamp to COMMON, so ten
                // levels give 0, 0, 0, 1, 2, 3, 4, 5, 6, 7.
                int colorIndex = Math.max(0, rarities.length - levels.size() + i);
                int color = rarities[colorIndex].color;
                // The TreeSet yields levels in ascending order, so the last index is the highest
                // level, and it gets the fixed ultimate color instead of its rarity color.
                if (ultimate && i == levels.size() - 1) {
                    color = 0xff4a412b;
                }
                entries.add(new LevelEntry(levels.get(i), color));
            }
            return new Enchantment(name, entries);
        }

        public Enchantment build() {
            List<Integer> levels = new ArrayList<>(levelSet);
            var rarities = Rarity.values();
            var entries = new ArrayList<LevelEntry>();
            for (int i = 0; i < levels.size(); i++) {
                int colorIndex = Math.max(0, rarities.length - levels.size() + i);
                int level = levels.get(i);
                int color = rarities[colorIndex].color;
                // Feather Falling level 10 is forced to the MAX color wherever it falls in the
                // ladder.
                if (level == 10 && "Feather Falling".equals(name)){
                    color = Rarity.MAX.color;
                }
                entries.add(new LevelEntry(level, color));
            }
            return new Enchantment(name, entries);
        }

        private enum Rarity {
            COMMON(0xff808080),
            UNCOMMON(0xff41bf41),
            RARE(0xff459cff),
            EPIC(0xff9f36f3),
            LEGENDARY(0xffff9000),
            MYTHIC(0xffff56f8),
            DIVINE(0xff50feff),
            MAX(0xff4a412a);

            private final int color;

            Rarity(int color) {
                this.color = color;
            }
        }

    }

    public static class LevelEntry {

        public int level;
        /**
         * Null means this level has no color, and the resolver adds no lookup key for it.
         */
        public @Nullable Integer color;

        public LevelEntry(int level, @Nullable Integer color) {
            this.level = level;
            this.color = color;
        }

    }

}
