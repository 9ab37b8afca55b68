// Stand-in for the library StSLib: the power type that is neither buff nor debuff, filled in by the patch loader.
package com.evacipated.cardcrawl.mod.stslib.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class NeutralPowertypePatch {
    @SpireEnum
    public static AbstractPower.PowerType NEUTRAL;
}
