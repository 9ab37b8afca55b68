/*
 * Inserts into DamageAction.update. When the action's source has SpaghettiArmsPower and the damage
 * is NORMAL, the hit is zeroed and the target instead gains block equal to the base damage. Thorns
 * and HP-loss damage pass through unchanged.
 */
package bradaVex.patches;

import basemod.ReflectionHacks;

import com.evacipated.cardcrawl.modthespire.lib.SpireInsertPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import bradaVex.powers.SpaghettiArmsPower;

@SpirePatch(
        clz = DamageAction.class,
        method = "update",
        optional = true,
        requiredModId = "TheUnchainedMod"
)
public class SpaghettiArmsPatch {
    /**
     * rloc 14 is counted from the start of update; the zeroing must land before the damage is
     * applied to take effect.
     */
    @SpireInsertPatch(rloc = 14)
    public static void insertSpaghettiArmsPatch(DamageAction action){
        // The action's source may be null.
        if(action != null && action.source != null && action.source.hasPower(SpaghettiArmsPower.POWER_ID)) {
            DamageInfo dmgInfo = (DamageInfo) ReflectionHacks.getPrivate(action, DamageAction.class, "info");
            if (dmgInfo.type.equals(DamageInfo.DamageType.NORMAL)) {
                // base is kept rather than output, so an attack with base 6 grants 6 block
                // whatever output held.
                int damageThatShouldHaveBeenDealt = dmgInfo.base;
                dmgInfo.base = 0;
                dmgInfo.output = 0;
                ReflectionHacks.setPrivate(action, DamageAction.class, "info", dmgInfo);
                // The block is queued at the bottom, after actions already pending, and goes to
                // the attacked target.
                AbstractDungeon.actionManager.addToBottom(new GainBlockAction(action.target, damageThatShouldHaveBeenDealt));
            }
        }
    }
}
