// Stand-in for the library StSLib: a power with a second amount.
package com.evacipated.cardcrawl.mod.stslib.powers.abstracts;

import com.megacrit.cardcrawl.powers.AbstractPower;

public abstract class TwoAmountPower extends AbstractPower {
    public int amount2;
}
