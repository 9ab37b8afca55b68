/*
 * An untargeted, one-cost Power card with the Skull tag. Playing it queues one stack of
 * CarleonRecruitPower on the player, and makeCopy rebuilds the card from the shared CardInfo.
 */
package velbezo.cards.power.skulls;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.VelbeZoMod;
import velbezo.cards.BaseCard;
import velbezo.powers.custompowers.skulls.CarleonRecruitPower;
import velbezo.util.CardInfo;

import skulmod.CustomTags;
import skulmod.character.LittleBone;

/**
 * A skull of the skull character mod's skull system. Playing it gives CarleonRecruitPower.
 */
public class CarleonRecruitSkull extends BaseCard {
    /**
     * SPECIAL rarity keeps the card out of the game's ordinary card reward pools. The colour ties
     * it to the LittleBone character's card pool.
     */
    private static final CardInfo cardInfo = new CardInfo(
            "CarleonRecruitSkull",
            1, // Cost
            CardType.POWER,
            CardTarget.NONE,
            CardRarity.SPECIAL,
            LittleBone.Enums.CARD_COLOR
    );
    public static final String ID = VelbeZoMod.makeID(cardInfo.baseId);

    public CarleonRecruitSkull() {
        super(cardInfo);
        // The tag is added in the constructor, not in use. That way every copy made through
        // makeCopy also answers true to hasTag(CustomTags.Skull).
        tags.add(CustomTags.Skull);
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        addToBot(new ApplyPowerAction(p, p, new CarleonRecruitPower(p, 1)));
    }

    @Override
    public AbstractCard makeCopy() {
        return new CarleonRecruitSkull();
    }
}
