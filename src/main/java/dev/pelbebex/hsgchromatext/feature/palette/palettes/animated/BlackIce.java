/*
 * Defines a second animated palette built the same way as Beach: a single shared object that gives
 * AnimatedPalette a fixed four-column table of integer rows and derives its cycle length from a
 * user speed setting. refreshBuffer runs the base refresh and then sets cycleTimeMs from the
 * blackIce field of the shared ModConfig, using a 4000 ms base instead of 8000. getConfigScreen
 * opens the common settings screen bound to that same field, and a new value there is picked up at
 * the next refreshBuffer call.
 */
package dev.pelbebex.hsgchromatext.feature.palette.palettes.animated;

import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.config.palettes.CfgAnimated;
import dev.pelbebex.hsgchromatext.feature.palette.AnimatedPalette;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

/**
 * The constructor is private and INSTANCE is its only call, so all users go through that single
 * object.
 */
public class BlackIce extends AnimatedPalette {
    /**
     * Passed to the base constructor as markRgb; it is one more than Beach.MARK_RGB.
     */
    public static final int MARK_RGB = 4866349;
    /**
     * Initialized after MARK_RGB, which is a compile-time constant; the name string passed to the
     * base class here contains a space, unlike Beach's.
     */
    public static final BlackIce INSTANCE = new BlackIce(BlackIce.MARK_RGB, "Black Ice");
    /**
     * Rows of four packed integers, read through getColors; unlike in Beach the repeats are
     * irregular, with some rows appearing once and others three or four times in a row.
     */
    private final int[][] colors =
            {
                    {266782, 133390, 200218, 925488},
                    {266782, 133390, 200218, 1123382},
                    {199701, 133390, 200218, 1123382},
                    {199701, 133390, 529441, 1321532},
                    {199701, 133390, 529441, 1321532},
                    {199701, 133390, 529441, 1519685},
                    {199701, 133390, 529441, 1519685},
                    {199701, 199704, 727079, 1586763},
                    {199701, 199704, 727079, 1586763},
                    {199701, 199704, 925232, 1785427},
                    {199701, 199704, 925232, 1785427},
                    {199701, 397856, 925232, 1983578},
                    {199701, 397856, 925232, 1983578},
                    {199701, 397856, 1189689, 2181986},
                    {199701, 397856, 1189689, 2181986},
                    {199701, 727081, 1387839, 2181986},
                    {199701, 727081, 1387839, 2181986},
                    {199701, 727081, 1520453, 2380905},
                    {266785, 727081, 1520453, 2380905},
                    {266785, 925488, 1718605, 2380905},
                    {266785, 925488, 1718605, 2380905},
                    {266785, 1123384, 1785683, 2380905},
                    {266785, 1123384, 1785683, 2380905},
                    {596010, 1321534, 1983833, 2380905},
                    {596010, 1321534, 1983833, 2380905},
                    {991542, 1587275, 2182242, 2380905},
                    {991542, 1587275, 2182242, 2380905},
                    {1189692, 1785427, 2182242, 2380905},
                    {1387845, 1983578, 2182242, 2380905},
                    {1586509, 2115936, 2182242, 2380905},
                    {1784918, 2315113, 2182242, 3433594},
                    {1983837, 2315113, 2182242, 4683920},
                    {2248296, 2315113, 2182242, 5802917},
                    {2248296, 2315113, 2182242, 5802917},
                    {2710904, 2315113, 2182242, 7119548},
                    {2844803, 2315113, 3300722, 7119548},
                    {2844803, 2315113, 3300722, 6987449},
                    {2844803, 2315113, 4288390, 6657712},
                    {2844803, 2315113, 4288390, 6657712},
                    {2844803, 2315113, 5342105, 6130852},
                    {2844803, 2578028, 6526638, 4878217},
                    {2844803, 3564923, 6526638, 4153464},
                    {2844803, 3564923, 6526638, 4153464},
                    {2844803, 4683920, 6130852, 3494249},
                    {2844803, 4683920, 6130852, 3494249},
                    {2844803, 5803429, 5669273, 2770010},
                    {2844803, 5803429, 5669273, 2770010},
                    {2844803, 5803429, 5669273, 2770010},
                    {2844803, 6855862, 5141901, 2176589},
                    {3304071, 7119548, 4548734, 1715009},
                    {5871542, 6723249, 3165026, 1121842},
                    {5871542, 6723249, 3165026, 1121842},
                    {7319759, 6130853, 2572115, 1121842},
                    {7319759, 6130853, 2572115, 924205},
                    {8504291, 5537432, 1979207, 924205},
                    {8504291, 5537432, 1979207, 660518},
                    {9030634, 4943753, 1583420, 660518},
                    {9030634, 4943753, 1583420, 660518},
                    {8832743, 4153464, 1188149, 660518},
                    {8832743, 4153464, 1188149, 660518},
                    {8437213, 3494761, 989999, 660518},
                    {8437213, 3494761, 989999, 660518},
                    {7712462, 2770010, 989999, 660518},
                    {7712462, 2770010, 989999, 660518},
                    {6922173, 2177101, 660774, 660518},
                    {6922173, 2177101, 660774, 660518},
                    {6130859, 1715009, 660774, 660518},
                    {6130859, 1715009, 660774, 660518},
                    {4351619, 1121842, 594206, 660518},
                    {4351619, 1121842, 594206, 660518},
                    {3430001, 1121842, 594206, 660518},
                    {2770272, 726825, 594206, 660518},
                    {2177105, 726825, 594206, 596265},
                    {1715527, 594723, 594206, 596265},
                    {1320511, 594723, 594206, 729136},
                    {1320511, 594723, 594206, 729136},
                    {1122616, 594723, 594206, 729136},
                    {1122616, 594723, 594206, 729136},
                    {924467, 594723, 595235, 465962},
                    {924467, 594723, 595235, 465962},
                    {924467, 594723, 595235, 465962},
                    {924467, 594723, 595235, 465962},
                    {792620, 594723, 596265, 267553},
                    {792620, 594723, 596265, 267553},
                    {792620, 594723, 728621, 267553},
                    {792620, 594723, 728621, 200472},
                    {792620, 594723, 530983, 200472},
                    {792620, 594723, 530983, 200472},
                    {792620, 596780, 530983, 68113},
                    {792620, 596780, 267294, 68113},
                    {792620, 596780, 267294, 68113},
                    {792620, 596780, 200215, 68113},
                    {792620, 596780, 200215, 68113},
                    {792620, 596780, 200215, 68113},
                    {792620, 596780, 200215, 68113},
                    {794160, 399910, 133391, 68113},
                    {794160, 399910, 133391, 68113},
                    {794936, 267553, 133391, 68113},
                    {928062, 267553, 133391, 68113},
                    {928062, 267553, 133391, 68113},
                    {928062, 200472, 133391, 331549},
                    {928062, 200472, 133391, 331549},
                    {664118, 200472, 133391, 331549},
                    {664118, 200472, 133391, 331549},
                    {532528, 68113, 133391, 529443},
                    {399913, 68113, 133391, 529443},
                    {399913, 68113, 133391, 792874},
                    {399913, 68113, 133391, 792874},
                    {399913, 68113, 133391, 792874}
            };

    /**
     * Both arguments go straight to AnimatedPalette; no other setup happens here.
     */
    private BlackIce(int markRgb, String name) {
        super(markRgb, name);
    }

    /**
     * Returns the field itself, so every call yields the same array and whoever calls it reads
     * exactly this table.
     */
    @Override
    protected int[][] getColors() {
        return this.colors;
    }

    /**
     * Reads the blackIce speed afresh on each call, so cycleTimeMs follows the latest setting
     * after every refresh.
     */
    @Override
    public void refreshBuffer() {
        // The base refresh goes first, so the assignment below is the last write to cycleTimeMs in
        // this method.
        super.refreshBuffer();
        // Cycle length is 4000 ms divided by the speed factor, truncated by the int cast: 1.0
        // gives 4000 ms, 2.0 gives 2000 ms, 0.25 gives 16000 ms, and 3.0 gives 1333 ms from
        // 1333.33. A zero factor yields infinity, which the cast turns into Integer.MAX_VALUE.
        this.cycleTimeMs =
                (int) (4000.0 / ModConfig.getInstance().cfgChromaText.cfgAnimated.blackIce);
    }

    /**
     * parentScreen may be null and is passed unchanged to the shared screen builder, along with
     * accessors for the blackIce field.
     */
    @Override
    public ScreenPaletteConfig getConfigScreen(@Nullable Screen parentScreen) {
        // Looked up once; both lambdas capture this object, so edits made through the screen land
        // in it even if ModConfig later returns another instance.
        CfgAnimated cfgAnimated = ModConfig.getInstance().cfgChromaText.cfgAnimated;
        // Same call as in Beach except that the getter and setter target blackIce, so each
        // palette's screen edits only its own speed field.
        return cfgAnimated.getConfigScreen(
                parentScreen, () -> cfgAnimated.blackIce, (newValue) -> cfgAnimated.blackIce = newValue, this);
    }
}
