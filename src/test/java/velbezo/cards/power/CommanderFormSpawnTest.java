package velbezo.cards.power;

import com.megacrit.cardcrawl.screens.CardChoice;
import host.Play;
import org.junit.jupiter.api.Test;
import skulmod.cards.power.SkullPowers.GamblerSkull;
import velbezo.cards.power.skulls.AlchemistSkull;

import static org.junit.jupiter.api.Assertions.*;

class CommanderFormSpawnTest extends Play {
    private static void pickSkull(String id) {
        run("relic skulmod:HuntersGift");
        int i = 0;
        while (!CardChoice.pending.options.get(i).cardID.equals(id)) i++;
        run("choose " + i);
    }

    @Test
    void commanderFormIsOfferedInRewardsAndShopsOnlyOnceTheDeckHoldsAGamblerSkull() {
        pickSkull(AlchemistSkull.ID);
        assertFalse(run("monster Louse 20", "win").contains("Commander Form"));
        assertFalse(run("shop").contains("Commander Form"));
        pickSkull(GamblerSkull.ID);
        String out = run("monster Louse 20", "win");
        assertTrue(out.contains("rewards:; cards: 0:Commander Form"), out);
        out = run("shop");
        assertTrue(out.contains("rewards:; cards: 0:Commander Form"), out);
    }
}
