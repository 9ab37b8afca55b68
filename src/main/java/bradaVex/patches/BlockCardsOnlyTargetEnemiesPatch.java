/*
 * Three constructor postfix patches, each active only when TheUnchainedMod is loaded. They set the
 * ally-targeting rule of TradeOffer, KeepDistance and Baguazhang to NO_ALLY, so these cards can be
 * played on enemies but not on other players.
 */
package bradaVex.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpirePostfixPatch;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.cards.TiSCardFields;

import theUnchainedMod.cards.Baguazhang;
import theUnchainedMod.cards.KeepDistance;
import theUnchainedMod.cards.TradeOffer;

public class BlockCardsOnlyTargetEnemiesPatch {
    /**
     * A postfix runs after the constructor has finished, so this rule replaces any targeting rule
     * the constructor set. Each instance of the card is patched as it is created.
     */
    @SpirePatch2(
            clz = TradeOffer.class,
            method = SpirePatch.CONSTRUCTOR,
            requiredModId = "TheUnchainedMod", optional = true
    )
    public static class TradeOfferPatch {
        @SpirePostfixPatch
        public static void SetEnemyOnly(TradeOffer __instance) {
            // The rule is stored through TiSCardFields because TradeOffer is not itself a
            // CustomMultiplayerCard with its own setter.
            TiSCardFields.setCardAllyTargetingRule(__instance, CustomMultiplayerCard.AllyCardTargeting.NO_ALLY);
        }
    }

    @SpirePatch2(
            clz = KeepDistance.class,
            method = SpirePatch.CONSTRUCTOR,
            requiredModId = "TheUnchainedMod", optional = true
    )
    public static class KeepDistancePatch {
        @SpirePostfixPatch
        public static void SetEnemyOnly(KeepDistance __instance) {
            TiSCardFields.setCardAllyTargetingRule(__instance, CustomMultiplayerCard.AllyCardTargeting.NO_ALLY);
        }
    }

    @SpirePatch2(
            clz = Baguazhang.class,
            method = SpirePatch.CONSTRUCTOR,
            requiredModId = "TheUnchainedMod", optional = true
    )
    public static class BaguazhangPatch {
        @SpirePostfixPatch
        public static void SetEnemyOnly(Baguazhang __instance) {
            TiSCardFields.setCardAllyTargetingRule(__instance, CustomMultiplayerCard.AllyCardTargeting.NO_ALLY);
        }
    }
}
