// Stand-in for the card game: after a played card's actions, it goes to the discard or exhaust pile (or away).
package com.megacrit.cardcrawl.actions.utility;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class UseCardAction extends AbstractGameAction {
    private final AbstractCard card;

    public UseCardAction(AbstractCard card, AbstractCreature target) {
        this.card = card;
        this.target = target;
    }

    @Override
    public void update() {
        isDone = true;
        AbstractPlayer p = AbstractDungeon.player;
        p.hand.group.remove(card);
        if (card.purgeOnUse || card.type == AbstractCard.CardType.POWER) return;
        if (card.exhaust) {
            p.exhaustPile.addToTop(card);
        } else {
            p.discardPile.addToTop(card);
            card.onMoveToDiscard();
        }
    }
}
