// Stand-in for the card game: a copy of a card goes to the hand, or to the discard pile when the hand is full.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class MakeTempCardInHandAction extends AbstractGameAction {
    private final AbstractCard card;

    public MakeTempCardInHandAction(AbstractCard card) {
        this.card = card;
        this.amount = 1;
    }

    @Override
    public void update() {
        isDone = true;
        AbstractPlayer p = AbstractDungeon.player;
        AbstractCard c = card.makeStatEquivalentCopy();
        if (p.hand.size() < AbstractPlayer.MAX_HAND_SIZE) p.hand.addToTop(c);
        else p.discardPile.addToTop(c);
    }
}
