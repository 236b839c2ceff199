/*
 * Checks how Enchantment.builder spreads rarity colours over an enchantment's levels. The top
 * level is always MAX and each level below it steps down one tier, so tiers line up from the top
 * whatever the first level is. Below COMMON the colour stays at COMMON, and build(true) gives the
 * top level its own colour instead of MAX.
 */
package dev.pelbebex.hsgchromatext.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.pelbebex.hsgchromatext.config.Enchantment.Builder.Rarity;

import java.util.List;

import org.junit.jupiter.api.Test;

class EnchantmentBuilderTest {
    private static List<Integer> colors(Enchantment enchantment) {
        return enchantment.entries.stream().map(entry -> entry.color).toList();
    }

    @Test
    void tiersAlignToTheTopTier() {
        // Two levels get the two highest tiers, DIVINE then MAX.
        assertEquals(List.of(Rarity.DIVINE.color(), Rarity.MAX.color()), colors(Enchantment.builder("A").range(2).build()));
        // range(3, 5) makes levels 3, 4 and 5, and their colours still count down from the top.
        var fromThree = Enchantment.builder("B").range(3, 5).build();
        assertEquals(List.of(3, 4, 5), fromThree.entries.stream().map(entry -> entry.level).toList());
        assertEquals(List.of(Rarity.MYTHIC.color(), Rarity.DIVINE.color(), Rarity.MAX.color()), colors(fromThree));
    }

    @Test
    void levelsPastEightClampToCommon() {
        // Ten levels: level 10 is MAX and level 3 is COMMON, eight tiers down, so levels 1 and 2
        // clamp to COMMON as well, and level 4 is UNCOMMON.
        var colors = colors(Enchantment.builder("C").range(10).build());
        assertEquals(List.of(Rarity.COMMON.color(), Rarity.COMMON.color(), Rarity.COMMON.color(), Rarity.UNCOMMON.color()), colors.subList(0, 4));
        assertEquals(Rarity.MAX.color(), colors.getLast());
    }

    @Test
    void ultimateTakesItsOwnColourOnTheHighestLevel() {
        // Only the highest of five levels changes, to 0x4A412B; the other four keep their usual
        // tiers.
        assertEquals(List.of(Rarity.EPIC.color(), Rarity.LEGENDARY.color(), Rarity.MYTHIC.color(), Rarity.DIVINE.color(), 0x4A412B),
                colors(Enchantment.builder("D").range(5).build(true)));
        // A single ultimate level gets that colour too.
        assertEquals(List.of(0x4A412B), colors(Enchantment.builder("E").single(1).build(true)));
    }
}
