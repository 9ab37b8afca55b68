// Stand-in for the chain character mod: a skill that starts a chain of 2 cards ending with draws.
package theUnchainedMod.cards;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import theUnchainedMod.TheUnchainedMod;
import theUnchainedMod.characters.TheUnchained;
import theUnchainedMod.powers.QuickSwingPower;

public class QuickSwing extends AbstractCard {
    public static final String ID = "theUnchainedMod:QuickSwing";

    public QuickSwing() {
        super(ID, "Quick Swing", TheUnchainedMod.makeCardPath("QuickSwing.png"), 1, "Chain 2: draw !M! cards.",
                CardType.SKILL, TheUnchained.Enums.UNCHAINED_COLOR, CardRarity.COMMON, CardTarget.SELF);
        baseMagicNumber = magicNumber = 2;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        addToBot(new ApplyPowerAction(p, p, new QuickSwingPower(p, 2, magicNumber)));
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            upgradeMagicNumber(1);
        }
    }
}
