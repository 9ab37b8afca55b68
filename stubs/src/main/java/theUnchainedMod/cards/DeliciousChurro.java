// Stand-in for the chain character mod: a skill that gives Delicious Churro, which doubles the next effect.
package theUnchainedMod.cards;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import theUnchainedMod.TheUnchainedMod;
import theUnchainedMod.characters.TheUnchained;
import theUnchainedMod.powers.DeliciousChurroPower;

public class DeliciousChurro extends AbstractCard {
    public static final String ID = "theUnchainedMod:DeliciousChurro";

    public DeliciousChurro() {
        super(ID, "Delicious Churro", TheUnchainedMod.makeCardPath("DeliciousChurro.png"), 1, "Double your next !M! effect(s).",
                CardType.SKILL, TheUnchained.Enums.UNCHAINED_COLOR, CardRarity.UNCOMMON, CardTarget.SELF);
        baseMagicNumber = magicNumber = 1;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        addToBot(new ApplyPowerAction(p, p, new DeliciousChurroPower(p, magicNumber)));
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            upgradeMagicNumber(1);
        }
    }
}
