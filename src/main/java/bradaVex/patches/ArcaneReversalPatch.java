/*
 * Hooks into ApplyRelayedDamageAction.update just after its first line, and only when
 * TheUnchainedMod is loaded. If the relay target has ArcaneReversalPower, the same amount is
 * queued as fire damage to a random enemy, with the player as its source.
 */
package bradaVex.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpireInsertPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageRandomEnemyAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import theUnchainedMod.actions.ApplyRelayedDamageAction;

import bradaVex.powers.ArcaneReversalPower;

@SpirePatch(
        clz = ApplyRelayedDamageAction.class,
        method = "update",
        requiredModId = "TheUnchainedMod", optional = true
)
public class ArcaneReversalPatch {
    @SpireInsertPatch(rloc = 1)
    public static void insertArcaneReversal(ApplyRelayedDamageAction __instance) {
        if (__instance.target.hasPower(ArcaneReversalPower.POWER_ID)) {
            AbstractDungeon.actionManager.addToBottom(new DamageRandomEnemyAction(new DamageInfo(AbstractDungeon.player, __instance.amount),
                    AbstractGameAction.AttackEffect.FIRE));
            // Setting the amount to zero means the rest of update relays no damage, so the damage
            // goes only to the random enemy.
            __instance.amount = 0;
        }
    }
}
