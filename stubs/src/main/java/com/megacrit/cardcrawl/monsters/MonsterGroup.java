// Stand-in for the card game: the monsters of a room.
package com.megacrit.cardcrawl.monsters;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.random.Random;

import java.util.ArrayList;

public class MonsterGroup {
    public ArrayList<AbstractMonster> monsters = new ArrayList<>();

    public void add(AbstractMonster m) {
        monsters.add(m);
    }

    public boolean areMonstersBasicallyDead() {
        for (AbstractMonster m : monsters) if (!m.isDeadOrEscaped() && !m.halfDead) return false;
        return true;
    }

    public AbstractMonster getRandomMonster(boolean aliveOnly) {
        return getRandomMonster(null, aliveOnly, AbstractDungeon.cardRandomRng);
    }

    public AbstractMonster getRandomMonster(AbstractMonster exception, boolean aliveOnly, Random rng) {
        ArrayList<AbstractMonster> l = new ArrayList<>();
        for (AbstractMonster m : monsters) {
            if (m != exception && (!aliveOnly || !m.isDeadOrEscaped() && !m.halfDead)) l.add(m);
        }
        return l.isEmpty() ? null : l.get(rng.random(l.size() - 1));
    }
}
