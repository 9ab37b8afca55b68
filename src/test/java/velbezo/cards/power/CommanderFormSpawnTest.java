/*
 * Checks that Commander Form is not offered as a combat reward or in a shop until the deck holds a
 * Gambler Skull. The test first adds an Alchemist Skull through Hunter's Gift and finds no offer,
 * then adds a Gambler Skull and finds Commander Form at index 0 in both the reward and the shop
 * listing.
 */
package velbezo.cards.power;

import host.Play;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CommanderFormSpawnTest extends Play {
    @Test
    void commanderFormIsOfferedInRewardsAndShopsOnlyOnceTheDeckHoldsAGamblerSkull() {
        run("relic skulmod:HuntersGift");
        choose("AlchemistSkull");
        assertFalse(run("monster Louse 20", "win").contains("Commander Form"));
        assertFalse(run("shop").contains("Commander Form"));
        run("relic skulmod:HuntersGift");
        choose("GamblerSkull");
        String out = run("monster Louse 20", "win");
        assertTrue(out.contains("rewards:; cards: 0:Commander Form"), out);
        out = run("shop");
        assertTrue(out.contains("rewards:; cards: 0:Commander Form"), out);
    }
}
