// Stand-in for the card game: Poison, the owner loses that much HP at the start of its turn, then it drops by 1.
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.actions.common.LoseHPAction;
import com.megacrit.cardcrawl.actions.common.ReducePowerAction;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class PoisonPower extends AbstractPower {
    private final AbstractCreature source;

    public PoisonPower(AbstractCreature owner, AbstractCreature source, int amount) {
        super("Poison", PowerType.DEBUFF, owner, amount);
        this.source = source;
    }

    @Override
    public void atStartOfTurn() {
        addToBot(new LoseHPAction(owner, source, amount));
        addToBot(new ReducePowerAction(owner, owner, this, 1));
    }
}
