// Stand-in for the library StSLib: a power asked before its owner receives another power; false cancels it.
package com.evacipated.cardcrawl.mod.stslib.powers.interfaces;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

public interface OnReceivePowerPower {
    boolean onReceivePower(AbstractPower power, AbstractCreature target, AbstractCreature source);
}
