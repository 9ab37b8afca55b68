// Stand-in for the card game: the action queue; addToTop runs next, addToBottom waits its turn.
package com.megacrit.cardcrawl.actions;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.screens.CardChoice;

import java.util.ArrayList;

public class GameActionManager {
    public ArrayList<AbstractGameAction> actions = new ArrayList<>();
    public AbstractGameAction currentAction;

    public void addToBottom(AbstractGameAction action) {
        actions.add(action);
    }

    public void addToTop(AbstractGameAction action) {
        actions.add(0, action);
    }

    /**
     * Drains the queue in one call and stops while a card choice waits; the game steps actions per
     * frame.
     */
    public void run() {
        int spins = 0;
        while (CardChoice.pending == null && (currentAction != null || !actions.isEmpty())) {
            if (currentAction == null) {
                currentAction = actions.remove(0);
                spins = 0;
            }
            currentAction.update();
            if (currentAction.isDone) currentAction = null;
            else if (++spins > 10000) throw new IllegalStateException("Action never finishes: " + currentAction);
        }
        AbstractDungeon.effectList.clear();
        AbstractDungeon.effectsQueue.clear();
    }
}
