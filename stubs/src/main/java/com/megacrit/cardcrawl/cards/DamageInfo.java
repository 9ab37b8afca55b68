// Stand-in for the card game: one hit's damage, its dealer and kind.
package com.megacrit.cardcrawl.cards;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class DamageInfo {
    public AbstractCreature owner;
    public DamageType type;
    public int base, output;

    public DamageInfo(AbstractCreature owner, int base, DamageType type) {
        this.owner = owner;
        this.base = base;
        this.output = base;
        this.type = type;
    }

    public DamageInfo(AbstractCreature owner, int base) {
        this(owner, base, DamageType.NORMAL);
    }

    public void applyPowers(AbstractCreature owner, AbstractCreature target) {
        float f = base;
        // The game also applies the owner's stance and atDamageFinalGive here; this stub skips
        // both.
        if (owner != null) for (AbstractPower p : owner.powers) f = p.atDamageGive(f, type);
        if (target != null) {
            for (AbstractPower p : target.powers) f = p.atDamageReceive(f, type);
            for (AbstractPower p : target.powers) f = p.atDamageFinalReceive(f, type);
        }
        output = Math.max(0, (int) Math.floor(f));
    }

    public enum DamageType { NORMAL, THORNS, HP_LOSS }
}
