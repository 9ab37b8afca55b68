// Stand-in for the card game: shows a relic over a creature; nothing is drawn here.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.relics.AbstractRelic;

public class RelicAboveCreatureAction extends AbstractGameAction {
    public RelicAboveCreatureAction(AbstractCreature creature, AbstractRelic relic) {
        this.target = creature;
    }

    @Override
    public void update() {
        isDone = true;
    }
}
