/*
 * A choice option card. Picking it from a selection, or playing it directly, queues one
 * OrderAction.
 */
package velbezo.cards.generated.comradesystem;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.VelbeZoMod;
import velbezo.cards.BaseCard;
import velbezo.util.CardInfo;
import velbezo.util.CustomActions.OrderAction;

import skulmod.character.LittleBone;

/**
 * Comrade System option: orders every comrade orb.
 */
public class IssueOrders extends BaseCard {
    private static final CardInfo cardInfo = new CardInfo(
            "IssueOrders",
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
    public IssueOrders() {
        super(cardInfo);
    }

    @Override
    public void onChoseThisOption() {
        addToBot(new OrderAction());
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // Playing the card goes through the same method, so both paths queue the same single
        // action.
        onChoseThisOption();
    }

    @Override
    public AbstractCard makeCopy() {
        return new IssueOrders();
    }
}
