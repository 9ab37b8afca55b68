// Stand-in for the card game: Minion, the mark of a monster spawned as a minion.
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.core.AbstractCreature;

public class MinionPower extends AbstractPower {
    public MinionPower(AbstractCreature owner) {
        super("Minion", PowerType.BUFF, owner, -1);
    }
}
