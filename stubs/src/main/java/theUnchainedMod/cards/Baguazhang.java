// Stand-in for the chain character mod: an attack.
package theUnchainedMod.cards;

import com.evacipated.cardcrawl.modthespire.Patcher;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import theUnchainedMod.TheUnchainedMod;
import theUnchainedMod.characters.TheUnchained;

public class Baguazhang extends AbstractCard {
    public static final String ID = "theUnchainedMod:Baguazhang";

    public Baguazhang() {
        super(ID, "Baguazhang", TheUnchainedMod.makeCardPath("Baguazhang.png"), 1, "Deal !D! damage.",
                CardType.ATTACK, TheUnchained.Enums.UNCHAINED_COLOR, CardRarity.COMMON, CardTarget.ENEMY);
        baseDamage = 8;
        Patcher.postfix(Baguazhang.class, "<ctor>", this, null, new String[]{}, new Object[]{});
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        addToBot(new DamageAction(m, new DamageInfo(p, damage, DamageInfo.DamageType.NORMAL), AbstractGameAction.AttackEffect.BLUNT_LIGHT));
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            upgradeDamage(3);
        }
    }
}
