// Stand-in for the chain character mod: a small attack.
package theUnchainedMod.cards;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import theUnchainedMod.TheUnchainedMod;
import theUnchainedMod.characters.TheUnchained;

public class Swirl extends AbstractCard {
    public static final String ID = "theUnchainedMod:Swirl";

    public Swirl() {
        super(ID, "Swirl", TheUnchainedMod.makeCardPath("Swirl.png"), 0, "Deal !D! damage.",
                CardType.ATTACK, TheUnchained.Enums.UNCHAINED_COLOR, CardRarity.COMMON, CardTarget.ENEMY);
        baseDamage = 4;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        addToBot(new DamageAction(m, new DamageInfo(p, damage, DamageInfo.DamageType.NORMAL), AbstractGameAction.AttackEffect.SLASH_DIAGONAL));
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            upgradeDamage(2);
        }
    }
}
