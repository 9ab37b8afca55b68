/*
 * Appends this mod's skull cards to the list returned by the other mod's starter skull pool
 * builder, so they show up wherever that list is used. The patch is optional and tied to the
 * "skulmod" id, so it only applies when that mod is loaded.
 */
package velbezo.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePostfixPatch;
import com.megacrit.cardcrawl.cards.AbstractCard;

import java.util.ArrayList;

import velbezo.cards.power.skulls.AlchemistSkull;
import velbezo.cards.power.skulls.CarleonRecruitSkull;
import velbezo.cards.power.skulls.GeneSkull;
import velbezo.cards.power.skulls.LivingArmorSkull;
import velbezo.cards.power.skulls.MinotaurusSkull;
import velbezo.cards.power.skulls.SamuraiSkull;
import velbezo.cards.power.skulls.UnknownKingSkull;

import skulmod.util.CustomActions.StarterSkullPool;

public class AddSkullsPatch {
	@SpirePatch(clz = StarterSkullPool.class, method = "StarterSkullList", requiredModId = "skulmod", optional = true)
	public static class NewSkulls{

		/**
		 * Runs after StarterSkullList returns. The list it built is changed in place and returned
		 * as the method's result, so entries already in it stay ahead of these.
		 */
		@SpirePostfixPatch
		public static ArrayList<AbstractCard> Postfix(ArrayList<AbstractCard> __result){
			__result.add(new MinotaurusSkull());
			__result.add(new UnknownKingSkull());
			__result.add(new LivingArmorSkull());
			__result.add(new MinotaurusSkull());
			__result.add(new CarleonRecruitSkull());
			__result.add(new AlchemistSkull());
			__result.add(new GeneSkull());
			__result.add(new SamuraiSkull());
			return __result;
		}
	}
}
