// Stand-in for the library StSLib: each creature's temporary HP.
package com.evacipated.cardcrawl.mod.stslib.fields.creatures;

import com.evacipated.cardcrawl.modthespire.lib.SpireField;

public class TempHPField {
    public static SpireField<Integer> tempHp = new SpireField<>(() -> 0);
}
