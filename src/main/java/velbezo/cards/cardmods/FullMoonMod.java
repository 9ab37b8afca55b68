/*
 * Card modifier that, against a target carrying PathToVictoryPower, replaces the card's base
 * damage with that power's amount, multiplied by the player count when Vars.MultiCheck() holds.
 * Without a target or that power, the damage passes through unchanged to the parent.
 */
package velbezo.cards.cardmods;

import basemod.abstracts.AbstractCardModifier;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.util.variables.Vars;

import spireTogether.network.P2P.P2PManager;

public class FullMoonMod extends AbstractCardModifier
{
    @Override
    public String identifier(AbstractCard card) {
        return "FullMoonSlashMod";
    }

    @Override
    public void onInitialApplication(AbstractCard card) {
    }

    @Override
    public float modifyBaseDamage(float damage, DamageInfo.DamageType type, AbstractCard card, AbstractMonster target) {
        // The incoming damage is discarded rather than added to. With an amount of 4 and 3 players
        // the base becomes 12, whatever the card's own damage was.
        if (target != null && target.hasPower("PathToVictoryPower")) {
            if(Vars.MultiCheck()) {
                damage = target.getPower("PathToVictoryPower").amount * P2PManager.GetPlayerCount();
            }
            else {damage = target.getPower("PathToVictoryPower").amount;}
        }
        return super.modifyBaseDamage(damage, type, card, target);
    }

    @Override
    public AbstractCardModifier makeCopy() {
        return new FullMoonMod();
    }
}
