/*
 * Exercises the Gene skull. Setup enables the genie, adds a Louse, and swaps to Gene, which puts
 * Presto in the hand. Presto channels a GenieOrb funded from the player's own health. The genie
 * hits in place of the player's attack and absorbs incoming hits until its HP runs out. When it is
 * evoked, it heals back what it took.
 */
package velbezo.powers.custompowers.skulls;

import host.Play;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import velbezo.orbs.GenieOrb;
import velbezo.util.CustomActions.GenieBooleanAction;

import static org.junit.jupiter.api.Assertions.*;

/** Gene skull, picked through a swap, with a Louse of 30 HP that hits for 6. */
class GeneTest extends Play {
    @BeforeEach
    void gene() {
        // GenieAllowed is static, so each test sets it before use.
        GenieBooleanAction.GenieAllowed = true;
        run("monster Louse 30");
        swapTo("GeneSkull");
    }

    @Test
    void prestoChannelsAGenieThatHitsInsteadOfTheAttackAbsorbsHitsAndLeavesWhenEmptied() {
        assertTrue(p().hasPower(GenePower.POWER_ID));
        run("play 0");
        GenieOrb genie = (GenieOrb) p().orbs.get(0);
        // Channelling moves 8 of the player's health into the genie, 70 to 62.
        assertEquals(62, p().currentHealth);
        assertEquals(8, genie.GenieHP);
        run("hand velbezo:Excalibur", "play 0 0");
        assertEquals(29, m(0).currentHealth);
        assertTrue(GenieBooleanAction.GenieAllowed);
        run("end");
        assertEquals(62, p().currentHealth);
        // The Louse's 6 lands on the genie, 8 down to 2, and leaves the player at 62.
        assertEquals(2, genie.GenieHP);
        run("end");
        // The genie absorbs its last 2, the remaining 4 land (62 to 58), and the emptied genie
        // leaves.
        assertEquals(58, p().currentHealth);
        assertTrue(p().orbs.isEmpty());
    }

    @Test
    void blockTakesAHitBeforeTheGenieDoes() {
        run("play 0", "msg 2 SkulFortress 10", "end");
        // The 10 block takes the Louse's 6 in full, so the genie keeps all 8.
        assertEquals(8, ((GenieOrb) p().orbs.get(0)).GenieHP);
    }

    @Test
    void withoutAGenieTheHitLandsWholeAndAnEvokedGenieHealsWhatItTook() {
        // Presto sits at index 0 after the swap, so Excalibur is played from index 1 and deals its
        // whole 6, 30 to 24.
        run("hand velbezo:Excalibur", "play 1 0");
        assertEquals(24, m(0).currentHealth);
        p().maxOrbs = 1;
        run("hand velbezo:Presto", "play 0", "play 0");
        // With one orb slot, the second Presto evokes the first genie, which returns its 8. The
        // two channels and one return leave 70 - 8 - 8 + 8 = 62, with a single orb.
        assertEquals(62, p().currentHealth);
        assertEquals(1, p().orbs.size());
    }
}
