// Stand-in for the card game: an ordered pile of cards (the top is the end of the list).
package com.megacrit.cardcrawl.cards;

import com.badlogic.gdx.math.MathUtils;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.random.Random;

import java.util.ArrayList;
import java.util.Comparator;

public class CardGroup {
    public ArrayList<AbstractCard> group = new ArrayList<>();
    public CardGroupType type;

    public CardGroup(CardGroupType type) {
        this.type = type;
    }

    public int size() {
        return group.size();
    }

    public boolean isEmpty() {
        return group.isEmpty();
    }

    public boolean contains(AbstractCard c) {
        return group.contains(c);
    }

    public void addToTop(AbstractCard c) {
        group.add(c);
    }

    public void addToBottom(AbstractCard c) {
        group.add(0, c);
    }

    public AbstractCard getTopCard() {
        return group.get(group.size() - 1);
    }

    public AbstractCard removeTopCard() {
        return group.remove(group.size() - 1);
    }

    public void removeCard(AbstractCard c) {
        if (group.remove(c) && type == CardGroupType.MASTER_DECK) c.onRemoveFromMasterDeck();
    }

    public void moveToExhaustPile(AbstractCard c) {
        // The game also runs the exhaust hooks of powers, relics and the card itself; this stub
        // only moves the card.
        group.remove(c);
        AbstractDungeon.player.exhaustPile.addToTop(c);
    }

    public void moveToDiscardPile(AbstractCard c) {
        group.remove(c);
        AbstractDungeon.player.discardPile.addToTop(c);
        c.onMoveToDiscard();
    }

    public AbstractCard getRandomCard(boolean useRng) {
        if (group.isEmpty()) return null;
        int last = group.size() - 1;
        return group.get(useRng ? AbstractDungeon.cardRandomRng.random(0, last) : MathUtils.random(last));
    }

    public void shuffle(Random rng) {
        for (int i = group.size() - 1; i > 0; i--) {
            int j = rng.random(0, i);
            AbstractCard c = group.get(i);
            group.set(i, group.get(j));
            group.set(j, c);
        }
    }

    public void sortAlphabetically(boolean ascending) {
        Comparator<AbstractCard> byName = Comparator.comparing(c -> c.name);
        group.sort(ascending ? byName : byName.reversed());
    }

    /**
     * Empty here, while the game moves the hand's cards to their places.
     */
    public void refreshHandLayout() {
    }

    public enum CardGroupType { DRAW_PILE, MASTER_DECK, HAND, DISCARD_PILE, EXHAUST_PILE, UNSPECIFIED }
}
