// Stand-in for the multiplayer mod: a card as sent over the network (id, upgrades and values, not the object).
package spireTogether.network.objects.items;

import basemod.BaseMod;
import com.megacrit.cardcrawl.cards.AbstractCard;

public class NetworkCard {
    public String cardID;
    public String name;
    public int upgrades, baseDamage, baseBlock, baseMagicNumber, cost;
    public boolean purgeOnUse;

    public static NetworkCard Generate(AbstractCard c) {
        NetworkCard n = new NetworkCard();
        n.cardID = c.cardID;
        n.name = c.name;
        n.upgrades = c.timesUpgraded;
        n.baseDamage = c.baseDamage;
        n.baseBlock = c.baseBlock;
        n.baseMagicNumber = c.baseMagicNumber;
        n.cost = c.cost;
        n.purgeOnUse = c.purgeOnUse;
        return n;
    }

    /** A new card from the registry with the sent upgrades and values, or null for an unknown id. */
    public AbstractCard ToStandard() {
        AbstractCard c = BaseMod.getCard(cardID);
        if (c == null) return null;
        for (int i = 0; i < upgrades; i++) c.upgrade();
        c.name = name;
        c.baseDamage = c.damage = baseDamage;
        c.baseBlock = c.block = baseBlock;
        c.baseMagicNumber = c.magicNumber = baseMagicNumber;
        c.cost = c.costForTurn = cost;
        c.purgeOnUse = purgeOnUse;
        return c;
    }
}
