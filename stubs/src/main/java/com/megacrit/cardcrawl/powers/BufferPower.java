// Stand-in for the card game: Buffer, each stack stops the next HP loss from a hit.
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.actions.common.ReducePowerAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class BufferPower extends AbstractPower {
    public BufferPower(AbstractCreature owner, int amount) {
        super("Buffer", PowerType.BUFF, owner, amount);
    }

    @Override
    public int onAttacked(DamageInfo info, int damageAmount) {
        if (damageAmount <= 0) return damageAmount;
        addToTop(new ReducePowerAction(owner, owner, this, 1));
        return 0;
    }
}
