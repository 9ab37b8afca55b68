/*
 * After any TheUnchainedMod chain power runs finishMe, the local player's Friendship Bracelet
 * relic, if held, flashes and copies that chain's payoff onto one randomly picked multiplayer
 * player. The kind of copy depends on the power's concrete class. Its size comes from the amount
 * on the power's finishedChainAction. Chain powers outside the five handled classes only flash the
 * relic and grant nothing.
 */
package bradaVex.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.IntangiblePower;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.util.SpireHelp;

import theUnchainedMod.actions.RandomCommonAttackAction;
import theUnchainedMod.powers.AbstractChainPower;
import theUnchainedMod.powers.BrassKnucklePower;
import theUnchainedMod.powers.PlayDeadPower;
import theUnchainedMod.powers.QuickSwingPower;
import theUnchainedMod.powers.RandomCommonAttackChainPower;
import theUnchainedMod.powers.StepBackPower;
import theUnchainedMod.util.UtilityClass;

import bradaVex.relics.FriendshipBracelet;

@SpirePatch2(
        clz = AbstractChainPower.class,
        method = "finishMe",
        optional = true,
        requiredModId = "TheUnchainedMod"
)
public class FriendshipBraceletEffectPatch {
    public FriendshipBraceletEffectPatch(){
    }

    /**
     * __instance is the chain power whose finishMe just returned; its finishedChainAction still
     * holds the amount the chain resolved with.
     */
    public static void Postfix(AbstractChainPower __instance) {
        AbstractPlayer p = AbstractDungeon.player;

        if (p.hasRelic(FriendshipBracelet.ID)) {
            // The flash happens before a player is chosen, so the relic flashes even when no
            // player is found and nothing is granted.
            AbstractDungeon.player.getRelic(FriendshipBracelet.ID).flash();
            P2PPlayer player = SpireHelp.Multiplayer.Players.GetRandomPlayer(true, true);
            // GetRandomPlayer may yield null; in that case the method returns and no effect is
            // copied.
            if(player == null){
                return;
            }

            if (__instance instanceof StepBackPower){
                // The chosen player gets block equal to the finished action's amount; a Step Back
                // chain whose action amount is 5 gives them 5 block.
                player.addBlock(((AbstractGameAction) __instance.finishedChainAction).amount);
            }
            else if (__instance instanceof BrassKnucklePower){
                player.gainEnergy(((AbstractGameAction) __instance.finishedChainAction).amount);
            }
            else if (__instance instanceof PlayDeadPower){
                // The local player is passed as the Intangible's source, while the chosen player
                // receives it with the action's amount.
                player.addPower(new IntangiblePower(p, ((AbstractGameAction) __instance.finishedChainAction).amount));
            }
            else if (__instance instanceof QuickSwingPower){

                player.draw(((AbstractGameAction) __instance.finishedChainAction).amount);
            }
            else if (__instance instanceof RandomCommonAttackChainPower){
                // A fresh random common Attack is rolled here rather than reusing the card the
                // chain produced, so the partner may get a different card.
                AbstractCard randomCard = UtilityClass.returnTrulyRandomCommonAttackCardInCombat().makeCopy();
                RandomCommonAttackAction randomChainAction = (RandomCommonAttackAction) (Object) __instance.finishedChainAction;
                if(randomChainAction.upgraded){
                    randomCard.upgrade();
                }
                // The card is wrapped with NetworkCard.Generate and placed in the chosen player's
                // hand.
                player.addCard(NetworkCard.Generate(randomCard), CardGroup.CardGroupType.HAND);
            }
        }
    }
}
