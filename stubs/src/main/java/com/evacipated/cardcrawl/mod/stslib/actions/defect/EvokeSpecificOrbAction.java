// Stand-in for the library StSLib: evokes one given orb of the player, if the player still holds it.
package com.evacipated.cardcrawl.mod.stslib.actions.defect;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.orbs.AbstractOrb;

public class EvokeSpecificOrbAction extends AbstractGameAction {
    private final AbstractOrb orb;

    public EvokeSpecificOrbAction(AbstractOrb orb) {
        this.orb = orb;
    }

    @Override
    public void update() {
        AbstractPlayer p = AbstractDungeon.player;
        if (p.orbs.remove(orb)) {
            p.orbs.add(0, orb);
            p.evokeOrb();
        }
        isDone = true;
    }
}
