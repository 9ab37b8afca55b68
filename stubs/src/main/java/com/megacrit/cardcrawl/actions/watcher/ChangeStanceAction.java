// Stand-in for the card game: the player leaves its stance and enters another.
package com.megacrit.cardcrawl.actions.watcher;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.stances.AbstractStance;

public class ChangeStanceAction extends AbstractGameAction {
    private final String id;
    private AbstractStance stance;

    public ChangeStanceAction(String stanceId) {
        this.id = stanceId;
    }

    public ChangeStanceAction(AbstractStance stance) {
        this.id = stance.ID;
        this.stance = stance;
    }

    @Override
    public void update() {
        isDone = true;
        AbstractPlayer p = AbstractDungeon.player;
        if (p.stance.ID.equals(id)) return;
        if (stance == null) stance = AbstractStance.getStanceFromName(id);
        // Unlike the game, no power or relic onChangeStance hooks run here.
        p.stance.onExitStance();
        p.stance = stance;
        stance.onEnterStance();
    }
}
