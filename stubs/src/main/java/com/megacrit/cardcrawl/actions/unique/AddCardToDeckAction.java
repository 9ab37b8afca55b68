// Stand-in for the card game: a card joins the master deck.
package com.megacrit.cardcrawl.actions.unique;

import com.evacipated.cardcrawl.mod.stslib.cards.interfaces.OnObtainCard;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import java.util.ArrayList;

public class AddCardToDeckAction extends AbstractGameAction {
    private final AbstractCard card;

    public AddCardToDeckAction(AbstractCard card) {
        this.card = card;
    }

    @Override
    public void update() {
        isDone = true;
        // The card is added at once; the game obtains it through an on-screen effect.
        AbstractDungeon.player.masterDeck.addToTop(card);
        if (card instanceof OnObtainCard) ((OnObtainCard) card).onObtainCard();
        for (AbstractRelic r : new ArrayList<>(AbstractDungeon.player.relics)) r.onObtainCard(card);
    }
}
