// Stand-in for the card game: copies of a card go into the draw pile, on top or at random places.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class MakeTempCardInDrawPileAction extends AbstractGameAction {
    private final AbstractCard card;
    private final boolean randomSpot;

    public MakeTempCardInDrawPileAction(AbstractCard card, int amount, boolean randomSpot, boolean autoPosition) {
        this.card = card;
        this.amount = amount;
        this.randomSpot = randomSpot;
    }

    @Override
    public void update() {
        isDone = true;
        CardGroup pile = AbstractDungeon.player.drawPile;
        for (int i = 0; i < amount; i++) {
            AbstractCard c = card.makeStatEquivalentCopy();
            if (randomSpot) pile.group.add(AbstractDungeon.cardRandomRng.random(pile.size()), c);
            else pile.addToTop(c);
        }
    }
}
