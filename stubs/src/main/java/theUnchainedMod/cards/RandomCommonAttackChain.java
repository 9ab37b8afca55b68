// Stand-in for the chain character mod: a skill that starts a chain of 2 cards ending with a random common attack.
package theUnchainedMod.cards;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import theUnchainedMod.TheUnchainedMod;
import theUnchainedMod.characters.TheUnchained;
import theUnchainedMod.powers.RandomCommonAttackChainPower;

public class RandomCommonAttackChain extends AbstractCard {
    public static final String ID = "theUnchainedMod:RandomCommonAttackChain";

    public RandomCommonAttackChain() {
        super(ID, "Random Common Attack Chain", TheUnchainedMod.makeCardPath("RandomCommonAttackChain.png"), 1, "Chain 2: add a random common attack to your hand (upgraded when this is).",
                CardType.SKILL, TheUnchained.Enums.UNCHAINED_COLOR, CardRarity.COMMON, CardTarget.SELF);
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        addToBot(new ApplyPowerAction(p, p, new RandomCommonAttackChainPower(p, 2, upgraded)));
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
        }
    }
}
