// Stand-in for the chain character mod: an attack usable only on a chain's last link.
package theUnchainedMod.cards;

import com.evacipated.cardcrawl.modthespire.Patcher;
import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;
import theUnchainedMod.TheUnchainedMod;
import theUnchainedMod.characters.TheUnchained;
import theUnchainedMod.powers.AbstractChainPower;

public class Kusarigama extends AbstractCard {
    public static final String ID = "theUnchainedMod:Kusarigama";

    public Kusarigama() {
        super(ID, "Kusarigama", TheUnchainedMod.makeCardPath("Kusarigama.png"), 0, "Can only be played on a chain's last link. Deal !D! damage.",
                CardType.ATTACK, TheUnchained.Enums.UNCHAINED_COLOR, CardRarity.UNCOMMON, CardTarget.ENEMY);
        baseDamage = 10;
    }

    @Override
    public boolean canUse(AbstractPlayer p, AbstractMonster m) {
        for (AbstractPower aP : p.powers) {
            Object[] v = {p, m, aP};
            SpireReturn<?> r = Patcher.insert(Kusarigama.class, "canUse", 3, this, new String[]{"p", "m", "aP"}, v);
            if (Patcher.returns(r)) return (Boolean) r.get();
            aP = (AbstractPower) v[2];
            if (aP instanceof AbstractChainPower && aP.amount == 1) return true;
        }
        return false;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        addToBot(new DamageAction(m, new DamageInfo(p, damage, DamageInfo.DamageType.NORMAL), AbstractGameAction.AttackEffect.SLASH_HEAVY));
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            upgradeDamage(4);
        }
    }
}
