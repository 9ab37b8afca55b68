// Stand-in for the card game: the player draws cards.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class DrawCardAction extends AbstractGameAction {
    public DrawCardAction(int amount) {
        this.amount = amount;
    }

    @Override
    public void update() {
        isDone = true;
        AbstractDungeon.player.draw(amount);
    }
}
