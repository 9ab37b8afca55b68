/*
 * Inherent card modifier whose only effect is to add one extra tooltip for the mod's Combustion
 * keyword, with its title and text looked up from BaseMod's keyword registry.
 */
package velbezo.cards.power.skulls;

import basemod.BaseMod;
import basemod.abstracts.AbstractCardModifier;
import basemod.helpers.TooltipInfo;

import com.megacrit.cardcrawl.cards.AbstractCard;

import java.util.ArrayList;
import java.util.List;

import velbezo.VelbeZoMod;

public class LivingArmorTooltipMod extends AbstractCardModifier {

    private static ArrayList<TooltipInfo> Tooltip;

    @Override
    public boolean isInherent(AbstractCard card) {
        return true;
    }

    @Override
    public String identifier(AbstractCard card) { return "ArmorDescMod"; }

    @Override
    public List<TooltipInfo> additionalTooltips(AbstractCard card) {
        // The list is built on the first call and kept in a static field. Every instance and every
        // card therefore gets the same list object, and the keyword lookup runs only once.
        if (Tooltip == null) {
            Tooltip = new ArrayList<>();
            Tooltip.add(new TooltipInfo(BaseMod.getKeywordProper(VelbeZoMod.makeID("Combustion")), BaseMod.getKeywordDescription(VelbeZoMod.makeID("Combustion"))));
        }
        return Tooltip;
    }
    public AbstractCardModifier makeCopy() {
        return new LivingArmorTooltipMod();
    }
}
