// Stand-in for the card game: gives a power to a creature, stacking onto one of the same ID unless it is StSLib's NonStackablePower.
package com.megacrit.cardcrawl.actions.common;

import com.evacipated.cardcrawl.mod.stslib.powers.interfaces.NonStackablePower;
import com.evacipated.cardcrawl.mod.stslib.powers.interfaces.OnReceivePowerPower;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class ApplyPowerAction extends AbstractGameAction {
    private final AbstractPower powerToApply;

    public ApplyPowerAction(AbstractCreature target, AbstractCreature source, AbstractPower powerToApply) {
        this.target = target;
        this.source = source;
        this.powerToApply = powerToApply;
        this.amount = powerToApply.amount;
    }

    @Override
    public void update() {
        isDone = true;
        if (target == null || target.isDead || target.isDying) return;
        for (AbstractPower p : target.powersCopy()) {
            if (p instanceof OnReceivePowerPower && !((OnReceivePowerPower) p).onReceivePower(powerToApply, target, source)) return;
        }
        if (source != null) for (AbstractPower p : source.powersCopy()) p.onApplyPower(powerToApply, target, source);
        // Artifact is not checked here; in the game Artifact blocks a debuff and loses a stack.
        AbstractPower had = target.getPower(powerToApply.ID);
        if (had != null && !(powerToApply instanceof NonStackablePower)) {
            had.stackPower(amount);
            had.updateDescription();
        } else {
            target.addPower(powerToApply);
            powerToApply.onInitialApplication();
        }
    }
}
