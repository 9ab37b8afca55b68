/*
 * A skill that queues a draw of magicNumber cards: 2 normally, and 3 once BaseCard.upgrade() adds
 * UPG_MAGIC.
 */
package velbezo.cards.generated;

import com.megacrit.cardcrawl.actions.common.DrawCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.VelbeZoMod;
import velbezo.cards.BaseCard;
import velbezo.util.CardInfo;

import skulmod.character.LittleBone;

/**
 * Unknown King's bonepile card: draws cards.
 */
public class ArthurianLight extends BaseCard {
    /**
     * Cost 1, no target, special rarity, coloured for LittleBone. The id, strings and image path
     * are all derived from the base id.
     */
    private static final CardInfo cardInfo = new CardInfo(
            "ArthurianLight",
            1, // Cost
            CardType.SKILL,
            CardTarget.NONE,
            CardRarity.SPECIAL,
            LittleBone.Enums.CARD_COLOR
    );
    public static final String ID = VelbeZoMod.makeID(cardInfo.baseId);

    private static final int MAGIC = 2;
    private static final int UPG_MAGIC = 1;

    public ArthurianLight() {
        super(cardInfo);
        setMagic(MAGIC, UPG_MAGIC);
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // Added to the bottom of the queue, so the draw resolves after actions already pending. It
        // uses the current magicNumber, 2 or 3.
        addToBot(new DrawCardAction(magicNumber));
    }

    @Override
    public AbstractCard makeCopy() {
        return new ArthurianLight();
    }
}
