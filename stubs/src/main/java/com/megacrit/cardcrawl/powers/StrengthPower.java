// Stand-in for the card game: Strength, adds its amount to the owner's normal attacks.
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class StrengthPower extends AbstractPower {
    public StrengthPower(AbstractCreature owner, int amount) {
        super("Strength", PowerType.BUFF, owner, amount);
    }

    @Override
    public float atDamageGive(float damage, DamageInfo.DamageType type) {
        return type == DamageInfo.DamageType.NORMAL ? damage + amount : damage;
    }
}
