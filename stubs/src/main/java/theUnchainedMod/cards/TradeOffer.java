// Stand-in for the chain character mod: a skill that draws cards.
package theUnchainedMod.cards;

import com.evacipated.cardcrawl.modthespire.Patcher;
import com.megacrit.cardcrawl.actions.common.DrawCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import theUnchainedMod.TheUnchainedMod;
import theUnchainedMod.characters.TheUnchained;

public class TradeOffer extends AbstractCard {
    public static final String ID = "theUnchainedMod:TradeOffer";

    public TradeOffer() {
        super(ID, "Trade Offer", TheUnchainedMod.makeCardPath("TradeOffer.png"), 1, "Draw !M! cards.",
                CardType.SKILL, TheUnchained.Enums.UNCHAINED_COLOR, CardRarity.UNCOMMON, CardTarget.ENEMY);
        baseMagicNumber = magicNumber = 2;
        Patcher.postfix(TradeOffer.class, "<ctor>", this, null, new String[]{}, new Object[]{});
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        addToBot(new DrawCardAction(magicNumber));
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            upgradeMagicNumber(1);
        }
    }
}
