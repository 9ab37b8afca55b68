// Stand-in for the card game: a creature loses HP, past its block.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class LoseHPAction extends AbstractGameAction {
    public LoseHPAction(AbstractCreature target, AbstractCreature source, int amount) {
        this.target = target;
        this.source = source;
        this.amount = amount;
    }

    @Override
    public void update() {
        isDone = true;
        if (!target.isDead && !target.isDying) target.damage(new DamageInfo(source, amount, DamageInfo.DamageType.HP_LOSS));
    }
}
