/*
 * A zero-cost skill that queues ComradeSystemAction and passes its own upgraded flag. The action
 * does all the work, and the flag is the only state it receives from the card.
 */
package velbezo.cards.generated.comradesystem;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.VelbeZoMod;
import velbezo.cards.BaseCard;
import velbezo.util.CardInfo;
import velbezo.util.CustomActions.ComradeSystemAction;

import skulmod.character.LittleBone;

/**
 * Made by RankPower from each full 8 ranks. Offers the five comrade cards, upgraded with this one.
 */
public class ComradeSystem extends BaseCard {
    private static final CardInfo cardInfo = new CardInfo(
            "ComradeSystem",
            0, // Cost
            CardType.SKILL,
            CardTarget.NONE,
            CardRarity.SPECIAL,
            LittleBone.Enums.CARD_COLOR
    );
    public static final String ID = VelbeZoMod.makeID(cardInfo.baseId);

    /**
     * There are no set* calls, so upgrading only renames the card and may swap its text. The
     * effect of the upgrade comes through the flag given to the action.
     */
    public ComradeSystem() {
        super(cardInfo);
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // The flag is read at play time, so a card upgraded earlier in combat passes true.
        addToBot(new ComradeSystemAction(upgraded));
    }

    @Override
    public AbstractCard makeCopy() {
        return new ComradeSystem();
    }
}
