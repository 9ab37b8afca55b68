// Stand-in for the card game: a room with its monsters, phase, relic rewards and the cards it offers.
package com.megacrit.cardcrawl.rooms;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.monsters.MonsterGroup;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import java.util.ArrayList;

public abstract class AbstractRoom {
    public MonsterGroup monsters = new MonsterGroup();
    public RoomPhase phase = RoomPhase.COMPLETE;
    public ArrayList<AbstractRelic> rewards = new ArrayList<>();
    /** A won fight's card rewards, or a shop's cards for sale. */
    public ArrayList<AbstractCard> cards = new ArrayList<>();

    public void addRelicToRewards(AbstractRelic relic) {
        rewards.add(relic);
    }

    public enum RoomPhase { COMBAT, COMPLETE }
}
