// Stand-in for the skull character mod: the pool of skulls a run starts from.
package skulmod.util.CustomActions;

import com.evacipated.cardcrawl.modthespire.Patcher;
import com.megacrit.cardcrawl.cards.AbstractCard;
import skulmod.cards.power.SkullPowers.GamblerSkull;

import java.util.ArrayList;

public class StarterSkullPool {
    @SuppressWarnings("unchecked")
    public static ArrayList<AbstractCard> StarterSkullList() {
        ArrayList<AbstractCard> list = new ArrayList<>();
        list.add(new GamblerSkull());
        return (ArrayList<AbstractCard>) Patcher.postfix(StarterSkullPool.class, "StarterSkullList", null, list, new String[]{}, new Object[]{});
    }
}
