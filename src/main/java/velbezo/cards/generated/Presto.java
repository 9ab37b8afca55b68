/*
 * A skill that channels one GenieOrb built with the current magicNumber: 8, or 12 once upgraded.
 */
package velbezo.cards.generated;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.VelbeZoMod;
import velbezo.cards.BaseCard;
import velbezo.orbs.GenieOrb;
import velbezo.util.CardInfo;

import skulmod.character.LittleBone;

/**
 * Gene's swap card: channels a GenieOrb that takes up to magicNumber HP from the player.
 */
public class Presto extends BaseCard {
    private static final CardInfo cardInfo = new CardInfo(
            "Presto",
            1, // Cost
            CardType.SKILL,
            CardTarget.NONE,
            CardRarity.SPECIAL,
            LittleBone.Enums.CARD_COLOR
    );
    public static final String ID = VelbeZoMod.makeID(cardInfo.baseId);

    /**
     * Upgrading adds this to the 8 above, so an upgraded card builds its orb with 12.
     */
    private static final int MAGIC = 8;
    private static final int UPG_MAGIC = 4;

    public Presto() {
        super(cardInfo);
        setMagic(MAGIC, UPG_MAGIC);
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // channelOrb is called directly rather than queued, so the orb is channelled during use()
        // itself. The magicNumber at play time is what the orb receives.
        p.channelOrb(new GenieOrb(magicNumber));
    }

    @Override
    public AbstractCard makeCopy() {
        return new Presto();
    }
}
