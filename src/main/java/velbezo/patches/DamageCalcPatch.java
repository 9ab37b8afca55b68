/*
 * Raises the single-target damage a card shows and deals when the player holds the Alchemist or
 * Samurai power, by editing the damage local inside calculateCardDamage.
 */
package velbezo.patches;

import com.evacipated.cardcrawl.modthespire.lib.ByRef;
import com.evacipated.cardcrawl.modthespire.lib.SpireInsertPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.powers.custompowers.skulls.AlchemistPower;
import velbezo.powers.custompowers.skulls.SamuraiPower;
import velbezo.util.variables.Vars;

public class DamageCalcPatch {
    @SpirePatch(clz = AbstractCard.class, method = "calculateCardDamage", paramtypez = {AbstractMonster.class}, requiredModId = "skulmod", optional = true)
    public static class CardCalcSingle{
        // Injected at a relative offset into calculateCardDamage. tmp is the method's local damage
        // value, passed as a one-element array so the change is written back.
        @SpireInsertPatch(rloc = 7, localvars = {"tmp"})
        public static void Insert(AbstractCard ___instance, AbstractMonster mo, @ByRef float[] tmp){
            if(AbstractDungeon.player != null) {
                if(AbstractDungeon.player.hasPower(AlchemistPower.POWER_ID)) {
                    AlchemistPower AlchPow = (AlchemistPower) AbstractDungeon.player.getPower(AlchemistPower.POWER_ID);
                    tmp[0] += AlchPow.PassiveDamage(mo);
                }
                if(AbstractDungeon.player.hasPower(SamuraiPower.POWER_ID)) {
                    if(mo == Vars.HighestHPMon()) {
                        // Scales the total after the Alchemist bonus. With tmp 10, a bonus of 2
                        // and a threshold of 0.5, the result is 12 + 6 = 18.
                        tmp[0] += tmp[0] * Vars.HPThreshold(mo);
                    }
                }
            }
        }
    }
}
