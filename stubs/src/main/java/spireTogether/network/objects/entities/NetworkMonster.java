// Stand-in for the multiplayer mod: a monster as sent over the network; it arrives without its transient fields.
package spireTogether.network.objects.entities;

import com.megacrit.cardcrawl.monsters.AbstractMonster;
import spireTogether.util.SpireHelp;
import sun.misc.Unsafe;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class NetworkMonster {
    public String uniqueID;
    private AbstractMonster monster;

    public static NetworkMonster Generate(AbstractMonster m) {
        NetworkMonster n = new NetworkMonster();
        n.monster = m;
        n.uniqueID = SpireHelp.Gameplay.CreatureToUID(m);
        return n;
    }

    /** A new monster of the sent one's class, made as a deserializer makes it: no constructor runs, transient fields stay empty. */
    public AbstractMonster ToStandard() {
        try {
            Field uf = Unsafe.class.getDeclaredField("theUnsafe");
            uf.setAccessible(true);
            AbstractMonster copy = (AbstractMonster) ((Unsafe) uf.get(null)).allocateInstance(monster.getClass());
            for (Class<?> c = monster.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) continue;
                    f.setAccessible(true);
                    f.set(copy, f.get(monster));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
