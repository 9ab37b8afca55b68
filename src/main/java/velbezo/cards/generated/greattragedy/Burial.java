package velbezo.cards.generated.greattragedy;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.VelbeZoMod;
import velbezo.cards.BaseCard;
import velbezo.util.CardInfo;
import velbezo.util.CustomActions.MakeGraveAction;

import skulmod.character.LittleBone;

/**
 * On a monster it raises a Gravestone; on a Gravestone or a player entity it offers the four
 * tragedy cards, upgraded with this one (MakeGraveAction).
 */
public class Burial extends BaseCard {
    private static final CardInfo cardInfo = new CardInfo(
            "Burial",
            1, // Cost
            CardType.SKILL,
            CardTarget.ENEMY,
            CardRarity.SPECIAL,
            LittleBone.Enums.CARD_COLOR
    );
    public static final String ID = VelbeZoMod.makeID(cardInfo.baseId);

    public Burial() {
        super(cardInfo);
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        addToBot(new MakeGraveAction(m, upgraded));
    }

    @Override
    public AbstractCard makeCopy() {
        return new Burial();
    }
}
