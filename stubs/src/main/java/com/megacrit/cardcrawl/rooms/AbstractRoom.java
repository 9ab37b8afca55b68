// Stand-in for the card game: a room with its monsters, phase and relic rewards.
package com.megacrit.cardcrawl.rooms;

import com.megacrit.cardcrawl.monsters.MonsterGroup;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import java.util.ArrayList;

public abstract class AbstractRoom {
    public MonsterGroup monsters = new MonsterGroup();
    public RoomPhase phase = RoomPhase.COMPLETE;
    public ArrayList<AbstractRelic> rewards = new ArrayList<>();

    public void addRelicToRewards(AbstractRelic relic) {
        rewards.add(relic);
    }

    public enum RoomPhase { COMBAT, COMPLETE }
}
