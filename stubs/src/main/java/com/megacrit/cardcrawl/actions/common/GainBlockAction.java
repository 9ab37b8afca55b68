// Stand-in for the card game: a creature gains block.
package com.megacrit.cardcrawl.actions.common;

import com.evacipated.cardcrawl.modthespire.Patcher;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class GainBlockAction extends AbstractGameAction {
    public GainBlockAction(AbstractCreature target, int amount) {
        this.target = target;
        this.source = target;
        this.amount = amount;
    }

    @Override
    public void update() {
        if (Patcher.returns(Patcher.prefix(GainBlockAction.class, "update", this, new String[]{}, new Object[]{}))) return;
        // Unlike the game, the cards in hand don't get applyPowers after the block is added.
        if (target != null && !target.isDead && !target.isDying) target.addBlock(amount);
        isDone = true;
    }
}
