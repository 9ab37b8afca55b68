// Stand-in for the card game: the screen that picks cards from the hand, through a CardChoice.
package com.megacrit.cardcrawl.screens.select;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.screens.CardChoice;

import java.util.ArrayList;

/**
 * Ignores anyNumber and canPickZero: cards are asked for one at a time until amount is reached or
 * the hand is empty, unlike the game's screen.
 */
public class HandCardSelectScreen {
    public CardGroup selectedCards = new CardGroup(CardGroup.CardGroupType.UNSPECIFIED);
    public boolean wereCardsRetrieved = true;

    public void open(String msg, int amount, boolean anyNumber, boolean canPickZero, boolean forTransform, boolean forUpgrade) {
        wereCardsRetrieved = false;
        selectedCards.group.clear();
        pick(msg, amount);
    }

    private void pick(String msg, int left) {
        CardGroup hand = AbstractDungeon.player.hand;
        if (left <= 0 || hand.isEmpty()) return;
        CardChoice.open(msg, new ArrayList<>(hand.group), c -> {
            hand.removeCard(c);
            selectedCards.addToTop(c);
            pick(msg, left - 1);
        });
    }
}
