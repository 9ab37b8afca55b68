// Stand-in for the multiplayer mod: a monster as sent over the network; in one process it keeps the monster.
package spireTogether.network.objects.entities;

import com.megacrit.cardcrawl.monsters.AbstractMonster;
import spireTogether.util.SpireHelp;

public class NetworkMonster {
    public String uniqueID;
    private AbstractMonster monster;

    public static NetworkMonster Generate(AbstractMonster m) {
        NetworkMonster n = new NetworkMonster();
        n.monster = m;
        n.uniqueID = SpireHelp.Gameplay.CreatureToUID(m);
        return n;
    }

    public AbstractMonster ToStandard() {
        return monster;
    }
}
