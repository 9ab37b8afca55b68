// Stand-in for the card game: a monster joins the fight in the current room.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

public class SpawnMonsterAction extends AbstractGameAction {
    private final AbstractMonster m;

    public SpawnMonsterAction(AbstractMonster m, boolean isMinion) {
        this.m = m;
    }

    @Override
    public void update() {
        isDone = true;
        AbstractDungeon.addMonster(m);
        m.usePreBattleAction();
    }
}
