// Stand-in for the card game: Calm, leaving it gives 2 energy.
package com.megacrit.cardcrawl.stances;

import com.megacrit.cardcrawl.actions.common.GainEnergyAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class CalmStance extends AbstractStance {
    public CalmStance() {
        ID = "Calm";
        name = "Calm";
    }

    @Override
    public void onExitStance() {
        AbstractDungeon.actionManager.addToTop(new GainEnergyAction(2));
    }
}
