// Stand-in for the chain character mod: each creature's Relay, which soaks up damage.
package theUnchainedMod.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpireField;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class RelayHelpers {
    public static SpireField<Integer> currentRelay = new SpireField<>(() -> 0);

    public static int relayDamageWhenAttacked(DamageInfo info, int damage, AbstractCreature relayHolder) {
        int relay = currentRelay.get(relayHolder);
        int absorbed = Math.max(0, Math.min(relay, damage));
        currentRelay.set(relayHolder, relay - absorbed);
        return damage - absorbed;
    }
}
