// Stand-in for the card game: Intangible, every hit deals at most 1 for some turns.
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.actions.common.ReducePowerAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class IntangiblePower extends AbstractPower {
    public IntangiblePower(AbstractCreature owner, int turns) {
        super("Intangible", PowerType.BUFF, owner, turns);
    }

    @Override
    public float atDamageFinalReceive(float damage, DamageInfo.DamageType type) {
        return Math.min(damage, 1.0F);
    }

    @Override
    public void atEndOfTurn(boolean isPlayer) {
        addToBot(new ReducePowerAction(owner, owner, this, 1));
    }
}
