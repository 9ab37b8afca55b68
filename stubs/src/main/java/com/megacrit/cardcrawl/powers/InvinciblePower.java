// Stand-in for the card game: Invincible, at most this much damage is taken per turn.
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class InvinciblePower extends AbstractPower {
    private final int max;

    public InvinciblePower(AbstractCreature owner, int amount) {
        super("Invincible", PowerType.BUFF, owner, amount);
        max = amount;
    }

    @Override
    public int onAttackedToChangeDamage(DamageInfo info, int damageAmount) {
        int d = Math.min(damageAmount, amount);
        amount -= d;
        return d;
    }

    @Override
    public void atStartOfTurn() {
        amount = max;
    }
}
