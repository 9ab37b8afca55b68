// Stand-in for the card game: a monster joins the fight in the current room, as a minion if so asked.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.MinionPower;

public class SpawnMonsterAction extends AbstractGameAction {
    private final AbstractMonster m;
    private final boolean isMinion;

    public SpawnMonsterAction(AbstractMonster m, boolean isMinion) {
        this.m = m;
        this.isMinion = isMinion;
    }

    @Override
    public void update() {
        isDone = true;
        AbstractDungeon.addMonster(m);
        m.usePreBattleAction();
        if (isMinion) m.powers.add(new MinionPower(m));
    }
}
