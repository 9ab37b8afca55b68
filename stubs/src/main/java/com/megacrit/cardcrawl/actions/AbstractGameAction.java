// Stand-in for the card game: an action in the queue, updated until it is done.
package com.megacrit.cardcrawl.actions;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public abstract class AbstractGameAction {
    public boolean isDone;
    public int amount;
    public AbstractCreature target, source;
    public ActionType actionType;
    protected float duration, startDuration;

    public abstract void update();

    protected void tickDuration() {
        // Each call takes a fixed step; the game subtracts the frame's delta time instead.
        duration -= Settings.ACTION_DUR_FAST;
        if (duration < 0.0F) isDone = true;
    }

    protected void addToBot(AbstractGameAction action) {
        AbstractDungeon.actionManager.addToBottom(action);
    }

    protected void addToTop(AbstractGameAction action) {
        AbstractDungeon.actionManager.addToTop(action);
    }

    public enum ActionType { DAMAGE, CARD_MANIPULATION }

    public enum AttackEffect { FIRE, SLASH_DIAGONAL, SLASH_HEAVY, BLUNT_LIGHT }
}
