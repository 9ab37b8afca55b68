// Stand-in for the card game: plays a card at a target for free.
package com.megacrit.cardcrawl.actions.utility;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

public class NewQueueCardAction extends AbstractGameAction {
    private final AbstractCard card;

    public NewQueueCardAction(AbstractCard card, AbstractCreature target, boolean immediateCard, boolean autoplayCard) {
        this.card = card;
        this.target = target;
    }

    @Override
    public void update() {
        isDone = true;
        // Plays the card at once and ignores both flags, whereas the game queues it to be played
        // later.
        AbstractDungeon.useCard(card, target instanceof AbstractMonster ? (AbstractMonster) target : null);
    }
}
