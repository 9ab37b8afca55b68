/*
 * A choice option card that channels a new AssassinComrade for the player, whether it is chosen
 * from a selection or played.
 */
package velbezo.cards.generated.comradesystem;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.VelbeZoMod;
import velbezo.cards.BaseCard;
import velbezo.orbs.AssassinComrade;
import velbezo.util.CardInfo;

import skulmod.character.LittleBone;

/**
 * Comrade System option: channels a fresh AssassinComrade.
 */
public class ScoutAssassin extends BaseCard {
    private static final CardInfo cardInfo = new CardInfo(
            "ScoutAssassin",
            0, // Cost
            CardType.SKILL,
            CardTarget.NONE,
            CardRarity.SPECIAL,
            LittleBone.Enums.CARD_COLOR
    );
    public static final String ID = VelbeZoMod.makeID(cardInfo.baseId);

    /**
     * Zero cost and no stat setters, so upgrading changes only the name and text.
     */
    public ScoutAssassin() {
        super(cardInfo);
    }

    @Override
    public void onChoseThisOption() {
        // Reaches the player through AbstractDungeon.player because onChoseThisOption() has no
        // parameters. The orb is built with 0 and channelled immediately, not queued.
        AbstractDungeon.player.channelOrb(new AssassinComrade(0));
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // Delegates, so playing the card and choosing the option act the same. p and m are
        // ignored.
        onChoseThisOption();
    }

    @Override
    public AbstractCard makeCopy() {
        return new ScoutAssassin();
    }
}
