/*
 * Root of the saved settings, nested under ModConfig, holding the two enchantment colour lists,
 * the number-style switch and choice, the custom rules and the per-palette settings objects.
 */
package dev.pelbebex.hsgchromatext.config;

import dev.pelbebex.hsgchromatext.config.palettes.CfgAnimated;
import dev.pelbebex.hsgchromatext.config.palettes.CfgRainbow;
import dev.pelbebex.hsgchromatext.config.palettes.CfgStyle1;
import dev.pelbebex.hsgchromatext.config.palettes.CfgStyle2;
import dev.pelbebex.hsgchromatext.config.palettes.CfgStyle3;

import java.util.List;

public class CfgChromaText {
    public CfgChromaText() {}

    /**
     * Starts as the built-in list; EnchantmentUpdater replaces both lists at client start with
     * fresh copies that keep user colours only where an enchantment's level set is unchanged.
     */
    public List<Enchantment> normalEnchantments = Enchantments.getNormalEnchantments();

    public List<Enchantment> ultimateEnchantments = Enchantments.getUltimateEnchantments();

    public boolean applyCustomNumberStyle = true;

    public int customNumberStyle = 1;

    public Custom custom = new Custom();

    public CfgRainbow cfgRainbow = new CfgRainbow();

    public CfgStyle1 cfgStyle1 = new CfgStyle1();

    public CfgStyle2 cfgStyle2 = new CfgStyle2();

    public CfgStyle3 cfgStyle3 = new CfgStyle3();

    public CfgAnimated cfgAnimated = new CfgAnimated();
}
