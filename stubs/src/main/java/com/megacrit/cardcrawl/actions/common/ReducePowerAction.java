// Stand-in for the card game: lowers a power's amount, taking it off at 0.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class ReducePowerAction extends AbstractGameAction {
    private final AbstractPower power;

    public ReducePowerAction(AbstractCreature target, AbstractCreature source, AbstractPower power, int amount) {
        this.target = target;
        this.source = source;
        this.power = power;
        this.amount = amount;
    }

    @Override
    public void update() {
        isDone = true;
        if (!target.powers.contains(power)) return;
        // Changes amount directly; the game calls reducePower, or queues a
        // RemoveSpecificPowerAction.
        if (power.amount > amount) {
            power.amount -= amount;
            power.updateDescription();
        } else if (target.powers.remove(power)) {
            power.onRemove();
        }
    }
}
