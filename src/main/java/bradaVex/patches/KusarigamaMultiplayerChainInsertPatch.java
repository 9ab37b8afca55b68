/*
 * Inserts into Kusarigama.canUse so the card also counts as playable against a multiplayer chain
 * power. The local variable aP is captured as a one-element array. If it holds an
 * AbstractMultiplayerChainPower for ATTACK cards with amount exactly 1, canUse returns true at
 * once. Otherwise the original method carries on unchanged.
 */
package bradaVex.patches;

import com.evacipated.cardcrawl.modthespire.lib.ByRef;
import com.evacipated.cardcrawl.modthespire.lib.SpireInsertPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;

import theUnchainedMod.cards.Kusarigama;

import bradaVex.powers.AbstractMultiplayerChainPower;

@SpirePatch(
        clz = Kusarigama.class,
        method = "canUse",
        optional = true,
        requiredModId = "TheUnchainedMod"
)
public class KusarigamaMultiplayerChainInsertPatch {
    /**
     * rloc 3 is counted from the start of canUse; moving it changes which value aP holds when this
     * runs.
     */
    @SpireInsertPatch(rloc = 3, localvars = {"aP"})
    public static SpireReturn insertKusarigamaAttackChainCanUse(Kusarigama __instance, AbstractPlayer p, AbstractMonster m, @ByRef AbstractPower[] pwr){
        if(pwr[0] instanceof AbstractMultiplayerChainPower){
            AbstractMultiplayerChainPower chainPower = (AbstractMultiplayerChainPower)pwr[0];
            // Only a chain with exactly 1 remaining qualifies; an amount of 2 falls through to the
            // original check.
            if(chainPower.cardType == AbstractCard.CardType.ATTACK && pwr[0].amount == 1){
                return SpireReturn.Return(true);
            }
        }
        return SpireReturn.Continue();
    }
}
