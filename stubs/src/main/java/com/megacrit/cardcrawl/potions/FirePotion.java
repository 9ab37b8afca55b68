// Stand-in for the card game: a thrown potion that deals fire damage to its target.
package com.megacrit.cardcrawl.potions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class FirePotion extends AbstractPotion {
    public static final String POTION_ID = "Fire Potion";

    /**
     * Unlike the game's potion, this builds no description or tip, so description stays null.
     */
    public FirePotion() {
        super(CardCrawlGame.languagePack.getPotionString(POTION_ID).NAME, POTION_ID, PotionRarity.COMMON,
                PotionSize.SPHERE, PotionColor.FIRE);
        isThrown = true;
        targetRequired = true;
    }

    @Override
    public void use(AbstractCreature target) {
        addToBot(new DamageAction(target, new DamageInfo(AbstractDungeon.player, potency, DamageInfo.DamageType.THORNS),
                AbstractGameAction.AttackEffect.FIRE));
    }

    @Override
    public int getPotency(int ascensionLevel) {
        return 20;
    }

    @Override
    public AbstractPotion makeCopy() {
        return new FirePotion();
    }
}
