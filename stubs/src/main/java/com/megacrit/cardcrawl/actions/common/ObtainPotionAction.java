// Stand-in for the card game: the player gets a potion if a slot is free.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.potions.AbstractPotion;

public class ObtainPotionAction extends AbstractGameAction {
    private final AbstractPotion potion;

    public ObtainPotionAction(AbstractPotion potion) {
        this.potion = potion;
    }

    @Override
    public void update() {
        isDone = true;
        AbstractDungeon.player.obtainPotion(potion);
    }
}
