// Stand-in for the chain character mod: picks a random registered common attack.
package theUnchainedMod.util;

import basemod.BaseMod;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import java.util.ArrayList;

public class UtilityClass {
    public static AbstractCard returnTrulyRandomCommonAttackCardInCombat() {
        ArrayList<AbstractCard> pool = new ArrayList<>();
        for (String id : BaseMod.cardIds()) {
            AbstractCard c = BaseMod.getCard(id);
            if (c != null && c.type == AbstractCard.CardType.ATTACK && c.rarity == AbstractCard.CardRarity.COMMON) pool.add(c);
        }
        if (pool.isEmpty()) return null;
        return pool.get(AbstractDungeon.cardRandomRng.random(pool.size() - 1));
    }
}
