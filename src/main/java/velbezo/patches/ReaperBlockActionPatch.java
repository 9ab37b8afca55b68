/*
 * Catches queued block while Shroud is present, when skulmod is loaded. It is a prefix on
 * GainBlockAction.update for actions that target a player, and it hands the amount to
 * Shroud.BlockForReaper so the normal update never runs. It works alongside the addBlock prefix,
 * which catches block gained directly.
 */
package velbezo.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePrefixPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import velbezo.powers.custompowers.Shroud;

@SpirePatch(clz = GainBlockAction.class,
method = "update", requiredModId = "skulmod", optional = true)
public class ReaperBlockActionPatch {
    // While the player has Shroud, the action's block goes to the reaper and the action ends.
    @SpirePrefixPatch
    public static SpireReturn<Void> Prefix(AbstractGameAction __instance) {
        if (__instance.target instanceof AbstractPlayer && AbstractDungeon.player.hasPower(Shroud.POWER_ID)) {
            Shroud pow = (Shroud) AbstractDungeon.player.getPower(Shroud.POWER_ID);
            pow.BlockForReaper(__instance.amount);
            __instance.amount = 0;
            // Marking the action done lets the action manager drop it. Otherwise, returning early
            // would leave it pending, and update would be called again on later frames.
            __instance.isDone = true;
            return SpireReturn.Return();
        }
        return SpireReturn.Continue();
    }

}
