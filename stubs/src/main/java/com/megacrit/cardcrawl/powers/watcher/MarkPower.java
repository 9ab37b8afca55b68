// Stand-in for the card game: Mark, a debuff that only counts up.
package com.megacrit.cardcrawl.powers.watcher;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class MarkPower extends AbstractPower {
    public MarkPower(AbstractCreature owner, int amount) {
        super("PathToVictoryPower", PowerType.DEBUFF, owner, amount);
    }
}
