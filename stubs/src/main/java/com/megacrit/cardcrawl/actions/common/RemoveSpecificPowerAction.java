// Stand-in for the card game: takes a power (that instance, or the one with that ID) off a creature.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class RemoveSpecificPowerAction extends AbstractGameAction {
    private AbstractPower power;
    private String powerId;

    public RemoveSpecificPowerAction(AbstractCreature owner, AbstractCreature source, AbstractPower power) {
        this.target = owner;
        this.source = source;
        this.power = power;
    }

    public RemoveSpecificPowerAction(AbstractCreature owner, AbstractCreature source, String powerId) {
        this.target = owner;
        this.source = source;
        this.powerId = powerId;
    }

    @Override
    public void update() {
        isDone = true;
        AbstractPower p = power != null ? power : target.getPower(powerId);
        if (p != null && target.powers.remove(p)) p.onRemove();
    }
}
