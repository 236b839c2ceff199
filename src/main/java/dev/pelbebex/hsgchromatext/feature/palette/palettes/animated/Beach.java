/*
 * Defines one animated palette as a single shared object that gives the AnimatedPalette base class
 * a fixed table of integer rows and ties its cycle length to a user speed setting. getColors hands
 * out the table. refreshBuffer runs the base refresh and then recomputes cycleTimeMs from the
 * beach field of the shared ModConfig. getConfigScreen builds a settings screen whose getter and
 * setter read and write that same field. The speed is read again on every refreshBuffer call, so a
 * value written through the screen reaches cycleTimeMs at the next refresh.
 */
package dev.pelbebex.hsgchromatext.feature.palette.palettes.animated;

import dev.pelbebex.hsgchromatext.config.ModConfig;
import dev.pelbebex.hsgchromatext.config.palettes.CfgAnimated;
import dev.pelbebex.hsgchromatext.feature.palette.AnimatedPalette;
import dev.pelbebex.hsgchromatext.screen.ScreenPaletteConfig;

import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

/**
 * Only one object is ever built: the constructor is private and its sole call is the INSTANCE
 * initializer below, so callers share INSTANCE rather than creating their own.
 */
public class Beach extends AnimatedPalette {
    /**
     * Handed to the base constructor as markRgb; it is one less than BlackIce.MARK_RGB, so each of
     * these palettes passes its own distinct value.
     */
    public static final int MARK_RGB = 4866348;
    /**
     * Built during static initialization; MARK_RGB is a compile-time constant, so it already holds
     * its value when this initializer runs. The string is passed to the base class as the
     * palette's name.
     */
    public static final Beach INSTANCE = new Beach(Beach.MARK_RGB, "Beach");
    /**
     * Table returned by getColors, with four packed integers per row; many rows appear twice back
     * to back, and the last row repeats several times at the end. As an instance field it is
     * assigned only after the base constructor has returned.
     */
    private final int[][] colors =
            {
                    {4710143, 3911420, 35302, 100088},
                    {4575743, 3451132, 35302, 100088},
                    {4575743, 3451132, 35302, 100088},
                    {4442623, 2795004, 35302, 100088},
                    {4442623, 2795004, 35302, 100088},
                    {4375295, 2007545, 33254, 98808},
                    {4375295, 2007545, 33254, 98808},
                    {4242175, 1088761, 33254, 98808},
                    {4242175, 1088761, 33254, 98808},
                    {3977727, 170489, 162790, 98808},
                    {3977727, 170489, 162790, 98808},
                    {3582975, 37881, 162790, 98808},
                    {3582975, 37881, 162790, 98808},
                    {2729983, 37881, 162790, 98808},
                    {2729983, 37881, 162790, 98808},
                    {2073855, 35833, 162790, 98808},
                    {2073855, 35833, 162790, 98808},
                    {1089791, 35833, 162790, 624376},
                    {1089791, 35833, 162790, 624376},
                    {171263, 34553, 162790, 1215736},
                    {171263, 34553, 162790, 1215736},
                    {39167, 34553, 162790, 1741560},
                    {39167, 34553, 162790, 1741560},
                    {39167, 164345, 162790, 2267640},
                    {39167, 164345, 162790, 2267640},
                    {36863, 164345, 162790, 2925046},
                    {36863, 164345, 162790, 2925046},
                    {36863, 164345, 621798, 3385592},
                    {36863, 164345, 621798, 3385592},
                    {100863, 164345, 1081830, 3780856},
                    {100863, 164345, 1081830, 3780856},
                    {100863, 164345, 1607654, 4241144},
                    {100863, 164345, 1607654, 4241144},
                    {165375, 164345, 2199526, 4439801},
                    {165375, 164345, 2199526, 4439801},
                    {165375, 164345, 2594278, 4572665},
                    {165375, 164345, 2594278, 4572665},
                    {165375, 624633, 3054822, 4639995},
                    {165375, 624633, 3054822, 4639995},
                    {165375, 1215737, 3515622, 4904188},
                    {165375, 1215737, 3515622, 4904188},
                    {165375, 1741817, 3910118, 5037052},
                    {165375, 1741817, 3910118, 5037052},
                    {165375, 2267641, 4043239, 5693948},
                    {165375, 2267641, 4043239, 5693948},
                    {165375, 2924792, 4175849, 6482428},
                    {165375, 2924792, 4175849, 6482428},
                    {690943, 3385593, 4373993, 7138814},
                    {690943, 3385593, 4373993, 7138814},
                    {1216511, 3781113, 4506858, 8516606},
                    {1216511, 3781113, 4506858, 8516606},
                    {1808127, 4241401, 4705514, 10221310},
                    {1808127, 4241401, 4705514, 10221310},
                    {2399999, 4439801, 5296874, 11991292},
                    {2399999, 4439801, 5296874, 11991292},
                    {2991871, 4572923, 5953770, 13629947},
                    {2991871, 4572923, 5953770, 13629947},
                    {3517695, 4771068, 6544876, 14940665},
                    {3517695, 4771068, 6544876, 14940665},
                    {3913215, 4904444, 7791084, 15989238},
                    {3913215, 4904444, 7791084, 15989238},
                    {4439039, 5168638, 9430252, 16579059},
                    {4439039, 5168638, 9430252, 16579059},
                    {4572159, 5759742, 11003626, 16579059},
                    {4572159, 5759742, 11003626, 16579059},
                    {4704767, 6417150, 12576745, 16775658},
                    {4704767, 6417150, 12576745, 16775658},
                    {4837375, 7139071, 13756393, 16774883},
                    {4837375, 7139071, 13756393, 16774883},
                    {4904959, 8516607, 14739430, 16774109},
                    {4904959, 8516607, 14739430, 16774109},
                    {5234431, 10221311, 15329251, 16576727},
                    {5234431, 10221311, 15329251, 16576727},
                    {5760255, 12057084, 15329251, 16510417},
                    {5760255, 12057084, 15329251, 16510417},
                    {6482687, 13629948, 15525850, 16117198},
                    {6482687, 13629948, 15525850, 16117198},
                    {7204863, 15006203, 15394514, 15527372},
                    {7204863, 15006203, 15394514, 15527372},
                    {8516863, 15989240, 15394514, 14806475},
                    {8516863, 15989240, 15394514, 14806475},
                    {10221567, 16579061, 15327432, 14020041},
                    {10221567, 16579061, 15327432, 14020041},
                    {12188671, 16579061, 15195586, 13037000},
                    {12188671, 16579061, 15195586, 13037000},
                    {13893375, 16775401, 15195586, 12053960},
                    {13893375, 16775401, 14802367, 12053960},
                    {15269631, 16775401, 14343101, 10874310},
                    {15269631, 16775401, 14343101, 10874310},
                    {16383997, 16774622, 13622205, 9694662},
                    {16383997, 16774622, 13622205, 9694662},
                    {16776183, 16708312, 12835772, 8318150},
                    {16776183, 16708312, 12835772, 8318150},
                    {16776176, 16576466, 11983802, 7072966},
                    {16776176, 16576466, 11983802, 7072966},
                    {16775400, 16183247, 11066298, 5761734},
                    {16775400, 16183247, 11066298, 5761734},
                    {16775139, 15592908, 10017721, 4516550},
                    {16775139, 15592908, 10017721, 4516550},
                    {16774365, 14937548, 8903609, 4516550},
                    {16774365, 14937548, 8903609, 4516550},
                    {16774106, 14020043, 7723961, 4383948},
                    {16774106, 14020043, 7723961, 4383948},
                    {16773845, 13037001, 6413239, 4382930},
                    {16773845, 13037001, 6413239, 4382930},
                    {16775382, 12053961, 5364407, 4316119},
                    {16775382, 12053961, 5364407, 4316119},
                    {16711643, 10874312, 4053689, 4314589},
                    {16711643, 10874312, 4053689, 4314589},
                    {15990747, 9694664, 4053689, 4313059},
                    {15990747, 9694664, 4053689, 4313059},
                    {15073242, 8449479, 4053689, 4245991},
                    {15073242, 8449479, 4117951, 4245991},
                    {14024663, 7073222, 4116419, 4244461},
                    {14024663, 7073222, 4116419, 4244461},
                    {12976087, 5762246, 3984328, 4177906},
                    {12976087, 5762246, 3984328, 4177906},
                    {11730902, 4517064, 3917518, 4176118},
                    {11730902, 4517064, 3917518, 4176118},
                    {10420182, 4517064, 3915986, 4176118},
                    {10420182, 4517064, 3915986, 4176118},
                    {9043927, 4384462, 3849175, 3845883},
                    {9043927, 4384462, 3849175, 3845883},
                    {7602134, 4383186, 3913437, 3516667},
                    {7602134, 4383186, 3913437, 3516667},
                    {6291415, 4381656, 3846625, 2729211},
                    {6291415, 4381656, 3846625, 2729211},
                    {4849624, 4249054, 3910628, 2007545},
                    {4849624, 4249054, 3910628, 2007545},
                    {4849624, 4313060, 3910628, 1088760},
                    {4849624, 4313060, 3910628, 1088760},
                    {4849636, 4246505, 3580649, 104440},
                    {4849636, 4246505, 3580649, 104440},
                    {4980719, 4309999, 3185897, 37880},
                    {4980719, 4309999, 3185897, 37880},
                    {5111803, 4177907, 2529769, 37880},
                    {5111803, 4177907, 2529769, 37880},
                    {4912639, 4176630, 1807591, 35832},
                    {4912639, 4176630, 1807591, 35832},
                    {4912639, 4176630, 1807591, 35832},
                    {4912639, 4176630, 1807591, 35832},
                    {4912639, 4176630, 1807591, 35832}
            };

    /**
     * Private so that INSTANCE stays the only object; both arguments go straight to
     * AnimatedPalette.
     */
    private Beach(int markRgb, String name) {
        super(markRgb, name);
    }

    /**
     * Base-class hook that supplies this palette's rows; it returns the field itself rather than a
     * copy, so every call yields the same array object.
     */
    @Override
    protected int[][] getColors() {
        return this.colors;
    }

    /**
     * Recomputes the cycle length from the current beach speed each time it is called, so a new
     * setting takes effect on the next refresh.
     */
    @Override
    public void refreshBuffer() {
        // Runs the base refresh first; the cycleTimeMs assignment comes after it, so the value
        // computed here is what the field holds when this method returns.
        super.refreshBuffer();
        // Cycle length is 8000 ms divided by the speed factor, truncated toward zero by the int
        // cast: a factor of 1.0 gives 8000 ms, 2.0 gives 4000 ms, 0.5 gives 16000 ms, and 3.0
        // gives 2666 ms from 2666.67. A factor of zero makes the double division yield infinity,
        // which the cast turns into Integer.MAX_VALUE.
        this.cycleTimeMs =
                (int) (8000.0 / ModConfig.getInstance().cfgChromaText.cfgAnimated.beach);
    }

    /**
     * Builds the shared animated-palette settings screen for this palette; parentScreen is passed
     * through unchanged and may be null.
     */
    @Override
    public ScreenPaletteConfig getConfigScreen(@Nullable Screen parentScreen) {
        // Fetched once and captured by both lambdas, so the getter and setter keep reading and
        // writing this CfgAnimated object for the life of the screen.
        CfgAnimated cfgAnimated = ModConfig.getInstance().cfgChromaText.cfgAnimated;
        // The getter and setter give the screen access to the beach field only, and this palette
        // is passed along with them.
        return cfgAnimated.getConfigScreen(parentScreen, () -> cfgAnimated.beach, (newValue) -> cfgAnimated.beach = newValue, this);
    }
}
