// Stand-in for the library basemod: a modifier attached to a card, changing its damage or tooltips.
package basemod.abstracts;

import basemod.helpers.TooltipInfo;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import java.util.List;

public abstract class AbstractCardModifier {
    public String identifier(AbstractCard card) {
        return null;
    }

    public void onInitialApplication(AbstractCard card) {
    }

    public float modifyBaseDamage(float damage, DamageInfo.DamageType type, AbstractCard card, AbstractMonster target) {
        return damage;
    }

    public boolean isInherent(AbstractCard card) {
        return false;
    }

    public List<TooltipInfo> additionalTooltips(AbstractCard card) {
        return null;
    }

    public abstract AbstractCardModifier makeCopy();
}
