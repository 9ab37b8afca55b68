/*
 * Redirects normal damage aimed at a monster through any Genie orbs the player holds. When at
 * least one is found, each orb queues its own hit on that monster and the original hit's output is
 * zeroed, so the orbs' damage stands in for it.
 */
package velbezo.patches;

import com.evacipated.cardcrawl.modthespire.lib.ByRef;
import com.evacipated.cardcrawl.modthespire.lib.SpireInsertPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.orbs.AbstractOrb;

import velbezo.orbs.GenieOrb;
import velbezo.util.CustomActions.GenieBooleanAction;

public class GeniePatch {
    @SpirePatch(clz = AbstractMonster.class, method = "damage", requiredModId = "skulmod", optional = true)
    public static class GenieDivision{
        /**
         * Runs at the very start of AbstractMonster.damage. info is passed by reference, so
         * setting its output changes the hit before it is applied.
         */
        @SpireInsertPatch(rloc = 0)
        public static void GenieAttackPatch(AbstractMonster __instance, @ByRef DamageInfo[] info){
            if(info[0].type == DamageInfo.DamageType.NORMAL) {
                if (GenieBooleanAction.GenieAllowed) {
                    boolean FoundGenie = false;
                    for (AbstractOrb o : AbstractDungeon.player.orbs) {
                        if (o instanceof GenieOrb && info[0].type == DamageInfo.DamageType.NORMAL) {
                            FoundGenie = true;
                            // addToTop pushes to the front, so these three run in reverse order:
                            // the false action, then the orb's hit, then the true action. With
                            // several Genie orbs, the last orb's three actions run first.
                            AbstractDungeon.actionManager.addToTop(new GenieBooleanAction(true));
                            AbstractDungeon.actionManager.addToTop(new DamageAction(__instance, new DamageInfo(AbstractDungeon.player, ((GenieOrb) o).MyDmg(__instance), DamageInfo.DamageType.NORMAL), AbstractGameAction.AttackEffect.BLUNT_LIGHT));
                            AbstractDungeon.actionManager.addToTop(new GenieBooleanAction(false));
                        }
                    }
                    if (FoundGenie && info[0].type == DamageInfo.DamageType.NORMAL) {
                        info[0].output = 0;
                    }
                }
            }
        }
    }
}
