/*
 * Built-in catalogue of enchantments and their level ranges, in two lists, normal and ultimate,
 * that EnchantmentUpdater matches against saved colours by name. Each call builds fresh objects
 * and returns them in an unmodifiable list. Colours come from the builder's tier scale, with a few
 * hand overrides applied straight after build by entry index. Renaming an entry or changing its
 * levels resets that enchantment's saved colours at the next start.
 */
package dev.pelbebex.hsgchromatext.config;

import java.util.ArrayList;
import java.util.List;

public class Enchantments {
    /**
     * Normal enchantments use build(), so the highest level of each ends on the MAX tier, which is
     * the Rainbow mark colour.
     */
    public static List<Enchantment> getNormalEnchantments() {
        var list = new ArrayList<Enchantment>();

        // Ten levels over eight tiers: levels 1 to 3 are COMMON, then UNCOMMON through MAX for
        // levels 4 to 10.
        list.add(builder("Absorb").range(10).build());
        list.add(builder("Angler").range(6).build());
        // A lone level takes the top tier, so level 1 here is MAX.
        list.add(builder("Aqua Affinity").single(1).build());
        // Seven levels start one tier up: level 1 is UNCOMMON through level 7 at MAX, with no
        // COMMON.
        list.add(builder("Bane of Arthropods").range(7).build());
        // Only levels 3, 4 and 5 exist; they take MYTHIC, DIVINE and MAX.
        list.add(builder("Big Brain").range(3, 5).build());
        list.add(builder("Blast Protection").range(7).build());
        // Six levels run RARE to MAX.
        list.add(builder("Blessing").range(6).build());
        // Five levels run EPIC to MAX.
        list.add(builder("Bug Blender").range(5).build());
        list.add(builder("Caster").range(6).build());
        list.add(builder("Cayenne").range(4, 5).build());
        list.add(builder("Champion").range(10).build());
        list.add(builder("Chance").range(5).build());
        list.add(builder("Charm").range(6).build());
        list.add(builder("Cleave").range(6).build());
        list.add(builder("Compact").range(10).build());
        list.add(builder("Corruption").range(5).build());
        list.add(builder("Counter-Strike").range(3, 5).build());
        list.add(builder("Critical").range(7).build());
        list.add(builder("Cubism").range(6).build());
        list.add(builder("Cultivating").range(10).build());
        // Four levels run LEGENDARY to MAX.
        list.add(builder("Dedication").range(4).build());
        // Only level 5 exists and it is MAX.
        list.add(builder("Delicate").single(5).build());
        // Three levels run MYTHIC to MAX.
        list.add(builder("Depth Strider").range(3).build());
        list.add(builder("Divine Gift").range(3).build());
        list.add(builder("Dragon Tracer").range(5).build());
        list.add(builder("Drain").range(5).build());

        // Built as ten levels, then levels 1 to 5 are recoloured EPIC to MAX; levels 6 to 10 keep
        // the builder's EPIC to MAX, so the run repeats and both 5 and 10 are MAX.
        var efficiency = builder("Efficiency").range(10).build();
        // Index 0 is level 1 because entries follow the ascending level order; these overrides
        // rely on it.
        efficiency.entries.get(0).color = Enchantment.Builder.Rarity.EPIC.color();
        efficiency.entries.get(1).color = Enchantment.Builder.Rarity.LEGENDARY.color();
        efficiency.entries.get(2).color = Enchantment.Builder.Rarity.MYTHIC.color();
        efficiency.entries.get(3).color = Enchantment.Builder.Rarity.DIVINE.color();
        efficiency.entries.get(4).color = Enchantment.Builder.Rarity.MAX.color();
        // Added only after its overrides, so the listed object already carries them.
        list.add(efficiency);
        list.add(builder("Ender Slayer").range(7).build());
        list.add(builder("Execute").range(6).build());
        list.add(builder("Experience").range(5).build());
        list.add(builder("Expertise").range(10).build());
        list.add(builder("Feast").range(5).build());
        // Eleven levels, 1 to 10 plus 20: levels 1 to 4 are COMMON, 5 to 9 run UNCOMMON to MYTHIC,
        // 10 would be DIVINE and 20 is MAX.
        var featherFalling = builder("Feather Falling").range(10).single(20).build();
        // Index 9 is level 10, lifted from DIVINE to MAX so it matches level 20.
        featherFalling.entries.get(9).color = Enchantment.Builder.Rarity.MAX.color();
        list.add(featherFalling);
        list.add(builder("Fire Aspect").range(3).build());
        list.add(builder("Fire Protection").range(7).build());
        list.add(builder("First Strike").range(5).build());
        // Two levels give DIVINE and MAX.
        list.add(builder("Flame").range(2).build());
        // Four levels, 3 to 6, run LEGENDARY to MAX.
        list.add(builder("Forest Pledge").range(3, 6).build());
        list.add(builder("Fortune").range(4).build());
        list.add(builder("Frail").range(7).build());
        list.add(builder("Giant Killer").range(7).build());
        list.add(builder("Gravity").range(6).build());
        list.add(builder("Great Spook").single(1).build());
        list.add(builder("Green Thumb").range(5).build());
        list.add(builder("Growth").range(7).build());
        list.add(builder("Hardened Vitality").range(10).build());
        list.add(builder("Harvesting").range(6).build());
        list.add(builder("Hecatomb").range(10).build());
        list.add(builder("Ice Cold").range(5).build());
        list.add(builder("Impaling").range(5).build());
        list.add(builder("Infinite Quiver").range(10).build());
        list.add(builder("Karma").range(6).build());
        list.add(builder("Knockback").range(2).build());
        list.add(builder("Lapidary").range(5).build());
        list.add(builder("Lethality").range(6).build());
        list.add(builder("Life Steal").range(5).build());
        list.add(builder("Looting").range(5).build());
        list.add(builder("Luck").range(7).build());
        list.add(builder("Luck of the Sea").range(7).build());
        list.add(builder("Lure").range(6).build());
        list.add(builder("Magnet").range(6).build());
        list.add(builder("Mana Steal").range(3).build());
        list.add(builder("Overload").range(5).build());
        list.add(builder("Paleontologist").range(5).build());
        list.add(builder("Pesterminator").range(6).build());
        list.add(builder("Petalfall").range(5).build());
        list.add(builder("Piercing").single(1).build());
        list.add(builder("Piscary").range(7).build());
        list.add(builder("Power").range(7).build());
        list.add(builder("Prismatic").range(5).build());
        list.add(builder("Projectile Protection").range(7).build());
        list.add(builder("Prosecute").range(6).build());
        list.add(builder("Prosperity").range(5).build());
        list.add(builder("Protection").range(7).build());
        list.add(builder("Punch").range(2).build());
        list.add(builder("Pyroclasm").range(6).build());
        list.add(builder("Quantum").range(5).build());
        list.add(builder("Quick Bite").range(5).build());
        list.add(builder("Rainbow").range(3).build());
        list.add(builder("Reflection").range(5).build());
        list.add(builder("Rejuvenate").range(5).build());
        list.add(builder("Replenish").single(1).build());
        list.add(builder("Respiration").range(4).build());
        list.add(builder("Respite").range(5).build());
        list.add(builder("Scavenger").range(6).build());
        list.add(builder("Scuba").range(6).build());
        list.add(builder("Sharpness").range(7).build());
        list.add(builder("Silk Touch").single(1).build());
        list.add(builder("Small Brain").range(5).build());
        list.add(builder("Smarty Pants").range(5).build());
        list.add(builder("Smelting Touch").single(1).build());
        list.add(builder("Smite").range(7).build());
        list.add(builder("Smoldering").range(5).build());
        list.add(builder("Snipe").range(4).build());
        list.add(builder("Spiked Hook").range(7).build());
        list.add(builder("Stealth").range(6).build());
        list.add(builder("Strong Vitality").range(10).build());
        list.add(builder("Sugar Rush").range(3).build());
        list.add(builder("Tabasco").range(3).build());
        list.add(builder("Thorns").range(4).build());
        list.add(builder("Thunderbolt").range(7).build());
        list.add(builder("Thunderlord").range(7).build());
        list.add(builder("Tidal").range(3).build());
        list.add(builder("Titan Killer").range(7).build());
        list.add(builder("Toxophilite").range(10).build());
        list.add(builder("Transylvanian").range(5).build());
        list.add(builder("Triple-Strike").range(5).build());
        list.add(builder("True Protection").single(1).build());
        list.add(builder("Turbo-Cacti").range(7).build());
        list.add(builder("Turbo-Cane").range(7).build());
        list.add(builder("Turbo-Carrot").range(7).build());
        list.add(builder("Turbo-Cocoa").range(7).build());
        list.add(builder("Turbo-Melon").range(7).build());
        list.add(builder("Turbo-Moonflower").range(7).build());
        list.add(builder("Turbo-Mushrooms").range(7).build());
        list.add(builder("Turbo-Potato").range(7).build());
        list.add(builder("Turbo-Pumpkin").range(7).build());
        list.add(builder("Turbo-Rose").range(7).build());
        list.add(builder("Turbo-Sunflower").range(7).build());
        list.add(builder("Turbo-Warts").range(7).build());
        list.add(builder("Turbo-Wheat").range(7).build());
        list.add(builder("Vampiric Vitality").range(10).build());
        list.add(builder("Vampirism").range(6).build());
        list.add(builder("Venomous").range(7).build());
        list.add(builder("Vicious").range(5).build());
        list.add(builder("Vivacious Vitality").range(10).build());
        list.add(builder("Woodsplitter").range(6).build());

        // The outer list cannot be changed, but the Enchantment objects and their entry lists
        // inside it stay mutable.
        return List.copyOf(list);
    }

    /**
     * Every entry here uses build(true), so each top level gets the Aurora colour instead of MAX.
     */
    public static List<Enchantment> getUltimateEnchantments() {
        var list =  new ArrayList<Enchantment>();

        // Five levels: EPIC, LEGENDARY, MYTHIC and DIVINE for levels 1 to 4, then Aurora for level
        // 5.
        list.add(builder("Bank").range(5).build(true));
        list.add(builder("Bobbin' Time").range(5).build(true));
        list.add(builder("Chimera").range(5).build(true));
        list.add(builder("Combo").range(5).build(true));
        list.add(builder("Crop Fever").range(5).build(true));
        list.add(builder("Duplex").range(5).build(true));
        list.add(builder("Fatal Tempo").range(5).build(true));
        list.add(builder("First Impression").range(5).build(true));
        list.add(builder("Flash").range(5).build(true));
        // Three levels: MYTHIC, DIVINE, then Aurora for level 3.
        list.add(builder("Flowstate").range(3).build(true));
        // Only levels 4 and 5: DIVINE, then Aurora.
        list.add(builder("Habanero Tactics").range(4, 5).build(true));
        list.add(builder("Inferno").range(5).build(true));
        list.add(builder("Last Stand").range(5).build(true));
        list.add(builder("Legion").range(5).build(true));
        list.add(builder("Missile").range(5).build(true));
        list.add(builder("No Pain No Gain").range(5).build(true));
        // The single level is both the lowest and the top, so it is Aurora.
        list.add(builder("One For All").single(1).build(true));
        list.add(builder("Refrigerate").range(5).build(true));
        list.add(builder("Rend").range(5).build(true));
        list.add(builder("Soul Eater").range(5).build(true));
        list.add(builder("Sunset").range(5).build(true));
        list.add(builder("Swarm").range(5).build(true));
        // Levels 4 and 5 only, so a saved set holding any other levels fails the updater's
        // equality check and resets.
        list.add(builder("The One").range(4, 5).build(true));
        list.add(builder("Ultimate Jerry").range(5).build(true));
        list.add(builder("Ultimate Wise").range(5).build(true));
        list.add(builder("Wisdom").range(5).build(true));

        return List.copyOf(list);
    }

    /**
     * Short alias that keeps the long lists readable.
     */
    private static Enchantment.Builder builder(String name) {
        return Enchantment.builder(name);
    }
}
