/*
 * A Skull-tagged Power card costing 1. Its constructor also attaches LivingArmorTooltipMod through
 * BaseMod's CardModifierManager, and playing it queues LivingArmorPower on the player.
 */
package velbezo.cards.power.skulls;

import basemod.helpers.CardModifierManager;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.VelbeZoMod;
import velbezo.cards.BaseCard;
import velbezo.powers.custompowers.skulls.LivingArmorPower;
import velbezo.util.CardInfo;

import skulmod.CustomTags;
import skulmod.character.LittleBone;

/**
 * A skull of the skull character mod's skull system. Playing it gives LivingArmorPower; shows the
 * Combustion tooltip.
 */
public class LivingArmorSkull extends BaseCard {
    private static final CardInfo cardInfo = new CardInfo(
            "LivingArmorSkull",
            1, // Cost
            CardType.POWER,
            CardTarget.NONE,
            CardRarity.SPECIAL,
            LittleBone.Enums.CARD_COLOR
    );
    public static final String ID = VelbeZoMod.makeID(cardInfo.baseId);

    public LivingArmorSkull() {
        super(cardInfo);
        tags.add(CustomTags.Skull);
        // The modifier is attached per instance in the constructor. Because makeCopy calls this
        // constructor, each copy carries its own modifier.
        CardModifierManager.addModifier(this, new LivingArmorTooltipMod());
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // LivingArmorPower takes no amount and always starts at 0, unlike the skulls here that
        // pass 1.
        addToBot(new ApplyPowerAction(p, p, new LivingArmorPower(p)));
    }

    @Override
    public AbstractCard makeCopy() {
        return new LivingArmorSkull();
    }
}
