/*
 * Adds this mod's skull cards to the selection list that the Hunters Gift relic builds when
 * equipped, then re-sorts that list.
 */
package velbezo.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpireInsertPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import velbezo.cards.power.skulls.AlchemistSkull;
import velbezo.cards.power.skulls.CarleonRecruitSkull;
import velbezo.cards.power.skulls.GeneSkull;
import velbezo.cards.power.skulls.GrimReaperSkull;
import velbezo.cards.power.skulls.LivingArmorSkull;
import velbezo.cards.power.skulls.MinotaurusSkull;
import velbezo.cards.power.skulls.SamuraiSkull;
import velbezo.cards.power.skulls.UnknownKingSkull;

import skulmod.relics.HuntersGift;

public class HuntersGiftPatch {
    @SpirePatch(clz = HuntersGift.class, method = "onEquip", requiredModId = "skulmod", optional = true)
    public static class HunterSkulls{
        /**
         * loc is an absolute source line in HuntersGift.onEquip. SkullList is that relic's private
         * field, reached through the triple-underscore parameter.
         */
        @SpireInsertPatch(loc = 66)
        public static void HunterSkulls(AbstractRelic __instance, CardGroup ___SkullList){
            // addToBottom appends each card after those the relic already placed.
            ___SkullList.addToBottom(new UnknownKingSkull());
            ___SkullList.addToBottom(new GrimReaperSkull());
            ___SkullList.addToBottom(new LivingArmorSkull());
            ___SkullList.addToBottom(new MinotaurusSkull());
            ___SkullList.addToBottom(new CarleonRecruitSkull());
            ___SkullList.addToBottom(new AlchemistSkull());
            ___SkullList.addToBottom(new GeneSkull());
            ___SkullList.addToBottom(new SamuraiSkull());
            // Because the list is sorted into ascending alphabetical order afterwards, the order
            // of the additions above does not decide where the cards appear.
            ___SkullList.sortAlphabetically(true);
        }
    }
}
