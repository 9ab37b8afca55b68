/*
 * Applies the same Alchemist and Samurai bonuses to the per-monster damage array that
 * calculateCardDamage builds for cards hitting every enemy. Entry i of tmp is paired with the
 * monster at index i of the current room's monster list, so the array must not be longer than that
 * list.
 */
package velbezo.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpireInsertPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import java.util.ArrayList;

import org.apache.logging.log4j.Logger;

import velbezo.VelbeZoMod;
import velbezo.powers.custompowers.skulls.AlchemistPower;
import velbezo.powers.custompowers.skulls.SamuraiPower;
import velbezo.util.variables.Vars;

@SpirePatch(clz = AbstractCard.class, method = "calculateCardDamage", requiredModId = "skulmod", optional = true)
public class DamageMultiCalcPatch {
    private static Logger mylog = VelbeZoMod.logger;
    @SpireInsertPatch(rloc = 64, localvars = {"tmp"})
    public static void CalculateCardDamage(AbstractCard __instance, AbstractMonster emptymon, float[] tmp) {
        if(AbstractDungeon.player != null) {
            if(AbstractDungeon.player.hasPower(AlchemistPower.POWER_ID)) {
                AlchemistPower AlchPow = (AlchemistPower) AbstractDungeon.player.getPower(AlchemistPower.POWER_ID);
                ArrayList<AbstractMonster> m = AbstractDungeon.getMonsters().monsters;
                for (int i = 0; i < tmp.length; i++) {
                    AbstractMonster monster = m.get(i);
                    tmp[i] += AlchPow.PassiveDamage(monster);
                }
            }
            // Runs after the Alchemist loop, so the Samurai multiplier also scales the Alchemist
            // bonus on the highest-HP monster.
            if(AbstractDungeon.player.hasPower(SamuraiPower.POWER_ID)) {
                ArrayList<AbstractMonster> m = AbstractDungeon.getMonsters().monsters;
                for (int i = 0; i < tmp.length; i++) {
                    AbstractMonster monster = m.get(i);
                    if(monster == Vars.HighestHPMon()) {
                        tmp[i] += tmp[i] * Vars.HPThreshold(monster);
                    }
                }
            }
        }
    }
}
