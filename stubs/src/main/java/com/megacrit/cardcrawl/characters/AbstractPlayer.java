// Stand-in for the card game: the player with piles, energy, orbs, stance, relics and potions.
package com.megacrit.cardcrawl.characters;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.EnergyManager;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.Hitbox;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.stances.AbstractStance;
import com.megacrit.cardcrawl.stances.NeutralStance;

import java.util.ArrayList;

public abstract class AbstractPlayer extends AbstractCreature {
    public static final int MAX_HAND_SIZE = 10;
    public CardGroup hand = new CardGroup(CardGroup.CardGroupType.HAND);
    public CardGroup drawPile = new CardGroup(CardGroup.CardGroupType.DRAW_PILE);
    public CardGroup discardPile = new CardGroup(CardGroup.CardGroupType.DISCARD_PILE);
    public CardGroup exhaustPile = new CardGroup(CardGroup.CardGroupType.EXHAUST_PILE);
    public CardGroup masterDeck = new CardGroup(CardGroup.CardGroupType.MASTER_DECK);
    public ArrayList<AbstractOrb> orbs = new ArrayList<>();
    public int maxOrbs = 3, potionSlots = 3, gameHandSize = 5;
    public AbstractStance stance = new NeutralStance();
    public ArrayList<AbstractRelic> relics = new ArrayList<>();
    public ArrayList<AbstractPotion> potions = new ArrayList<>();
    public EnergyManager energy = new EnergyManager(3);

    public AbstractPlayer(String name) {
        this.name = name;
        this.id = name;
        this.isPlayer = true;
        this.maxHealth = this.currentHealth = 80;
        this.hb_w = 120.0F;
        this.hb_h = 200.0F;
        this.hb = new Hitbox(hb_w, hb_h);
        this.healthHb = new Hitbox(hb_w, 72.0F);
    }

    /** The colour of the cards this character is offered. */
    public abstract AbstractCard.CardColor getCardColor();

    /**
     * In the game, refilling the draw pile is a separate shuffle action and relic and card draw
     * hooks also run, but this stub shuffles the discard pile back in here and calls only power
     * onCardDraw.
     */
    public void draw(int numCards) {
        for (int i = 0; i < numCards && hand.size() < MAX_HAND_SIZE; i++) {
            if (drawPile.isEmpty()) {
                if (discardPile.isEmpty()) return;
                drawPile.group.addAll(discardPile.group);
                discardPile.group.clear();
                drawPile.shuffle(AbstractDungeon.shuffleRng);
            }
            AbstractCard c = drawPile.removeTopCard();
            hand.addToTop(c);
            for (AbstractPower p : powersCopy()) p.onCardDraw(c);
        }
    }

    public void channelOrb(AbstractOrb orb) {
        // The game keeps maxOrbs slots filled with empty-slot orbs; here the list holds only
        // channelled orbs and grows as they come.
        if (maxOrbs <= 0) return;
        if (orbs.size() >= maxOrbs) evokeOrb();
        orbs.add(orb);
    }

    public void evokeOrb() {
        if (orbs.isEmpty()) return;
        AbstractOrb o = orbs.remove(0);
        o.onEvoke();
        for (AbstractPower p : powersCopy()) p.onEvokeOrb(o);
    }

    public boolean hasRelic(String relicId) {
        return getRelic(relicId) != null;
    }

    public AbstractRelic getRelic(String relicId) {
        for (AbstractRelic r : relics) if (r.relicId.equals(relicId)) return r;
        return null;
    }

    public boolean obtainPotion(AbstractPotion potion) {
        if (potions.size() >= potionSlots) return false;
        potions.add(potion);
        return true;
    }

    public enum PlayerClass {}
}
