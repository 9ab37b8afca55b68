// Stand-in for the card game: runs an action next unless the player is in the given stance.
package com.megacrit.cardcrawl.actions.watcher;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class NotStanceCheckAction extends AbstractGameAction {
    private final String stanceId;
    private final AbstractGameAction action;

    public NotStanceCheckAction(String stanceId, AbstractGameAction action) {
        this.stanceId = stanceId;
        this.action = action;
    }

    @Override
    public void update() {
        isDone = true;
        if (!AbstractDungeon.player.stance.ID.equals(stanceId)) addToTop(action);
    }
}
