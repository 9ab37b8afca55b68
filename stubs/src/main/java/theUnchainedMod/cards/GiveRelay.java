// Stand-in for the chain character mod: a skill that gives its target Relay; another player's body may be the target.
package theUnchainedMod.cards;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import theUnchainedMod.TheUnchainedMod;
import theUnchainedMod.actions.GainRelayAction;
import theUnchainedMod.characters.TheUnchained;

public class GiveRelay extends AbstractCard {
    public static final String ID = "theUnchainedMod:GiveRelay";

    public GiveRelay() {
        super(ID, "Give Relay", TheUnchainedMod.makeCardPath("GiveRelay.png"), 1, "Target gains !M! Relay.",
                CardType.SKILL, TheUnchained.Enums.UNCHAINED_COLOR, CardRarity.COMMON, CardTarget.ENEMY);
        baseMagicNumber = magicNumber = 5;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        addToBot(new GainRelayAction(m != null ? m : p, magicNumber));
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            upgradeMagicNumber(3);
        }
    }
}
