/*
 * Redirects the player's block into Shroud when skulmod is loaded. It is a prefix on
 * AbstractCreature.addBlock: the amount is handed to Shroud.BlockForReaper and zeroed, and the
 * original addBlock is then skipped.
 */
package velbezo.patches;

import com.evacipated.cardcrawl.modthespire.lib.ByRef;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePrefixPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import velbezo.powers.custompowers.Shroud;

@SpirePatch(clz = AbstractCreature.class,
method = "addBlock", requiredModId = "skulmod", optional = true)
public class ReaperAddBlockPatch {
    // While the player has Shroud, block is handed to the reaper instead of being gained.
    @SpirePrefixPatch
    public static SpireReturn<Void> Prefix(AbstractCreature __instance, @ByRef int[] amount) {
        if (__instance instanceof AbstractPlayer && AbstractDungeon.player.hasPower(Shroud.POWER_ID)) {
            Shroud pow = (Shroud) AbstractDungeon.player.getPower(Shroud.POWER_ID);
            pow.BlockForReaper(amount[0]);
            // amount is a one-element @ByRef array, so this write sets the call's own argument to
            // 0.
            amount[0] = 0;
            return SpireReturn.Return();
        }
        // Continue lets the normal addBlock run whenever the creature is not a player or no Shroud
        // is present.
        return SpireReturn.Continue();
    }

}
