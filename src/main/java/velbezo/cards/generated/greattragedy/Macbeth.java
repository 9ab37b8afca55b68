/*
 * A choice option card that channels one Macbeth orb for the player, whether it is chosen or
 * played.
 */
package velbezo.cards.generated.greattragedy;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.VelbeZoMod;
import velbezo.cards.BaseCard;
import velbezo.util.CardInfo;

import skulmod.character.LittleBone;

/**
 * Tragedy option of Burial: channels the Macbeth orb.
 */
public class Macbeth extends BaseCard {
    private static final CardInfo cardInfo = new CardInfo(
            "Macbeth",
            0, // Cost
            CardType.SKILL,
            CardTarget.NONE,
            CardRarity.SPECIAL,
            LittleBone.Enums.CARD_COLOR
    );
    public static final String ID = VelbeZoMod.makeID(cardInfo.baseId);

    /**
     * No stat setters, so upgrading only renames the card and may replace its text.
     */
    public Macbeth() {
        super(cardInfo);
    }

    @Override
    public void onChoseThisOption() {
        // Fully qualified because this card class has the same simple name. A bare new Macbeth()
        // here would build the card, not the orb.
        AbstractDungeon.player.channelOrb(new velbezo.orbs.Macbeth());
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // Played directly, it behaves exactly like the chosen option. p and m are ignored.
        onChoseThisOption();
    }

    @Override
    public AbstractCard makeCopy() {
        return new Macbeth();
    }
}
