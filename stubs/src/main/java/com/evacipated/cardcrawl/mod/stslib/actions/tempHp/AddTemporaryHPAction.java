// Stand-in for the library StSLib: gives a creature temporary HP.
package com.evacipated.cardcrawl.mod.stslib.actions.tempHp;

import com.evacipated.cardcrawl.mod.stslib.fields.creatures.TempHPField;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class AddTemporaryHPAction extends AbstractGameAction {
    public AddTemporaryHPAction(AbstractCreature target, AbstractCreature source, int amount) {
        this.target = target;
        this.source = source;
        this.amount = amount;
    }

    @Override
    public void update() {
        TempHPField.tempHp.set(target, TempHPField.tempHp.get(target) + amount);
        isDone = true;
    }
}
