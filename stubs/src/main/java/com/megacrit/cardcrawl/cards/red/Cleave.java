// Stand-in for the card game: Cleave, an attack on every enemy, each hit worked out for its monster.
package com.megacrit.cardcrawl.cards.red;

import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

public class Cleave extends AbstractCard {
    public static final String ID = "Cleave";

    public Cleave() {
        super(ID, "Cleave", "red/attack/cleave", 1, "Deal !D! damage to ALL enemies.",
                CardType.ATTACK, CardColor.RED, CardRarity.COMMON, CardTarget.ALL_ENEMY);
        baseDamage = 8;
        isMultiDamage = true;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // The game deals this with one DamageAllEnemiesAction; here each monster gets its own
        // DamageAction.
        for (int i = 0; i < multiDamage.length; i++)
            addToBot(new DamageAction(AbstractDungeon.getMonsters().monsters.get(i), new DamageInfo(p, multiDamage[i])));
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            upgradeDamage(3);
        }
    }
}
