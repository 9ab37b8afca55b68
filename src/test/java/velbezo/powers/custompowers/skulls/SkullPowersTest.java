/*
 * Tests two skull powers. Minotaurus adds a backswing to each normal attack and tells the other
 * players about it. Alchemist adds the target's debuff count, plus each potion used this turn by
 * anyone, to normal damage. A potion used here raises Alchemist or Gene and is broadcast to the
 * other players.
 */
package velbezo.powers.custompowers.skulls;

import host.Play;
import org.junit.jupiter.api.Test;


import static org.junit.jupiter.api.Assertions.*;

/** The Minotaurus and Alchemist skulls' powers, picked through another player's swap request; Excalibur hits for 6. */
class SkullPowersTest extends Play {
    @Test
    void minotaurusBackswingsEveryNormalAttackEvenAFullyBlockedOneAndTellsTheOthers() {
        run("players 2", "monster Louse 40", "hand velbezo:Excalibur", "play 0 0");
        // Before the swap, Excalibur deals a plain 6, 40 to 34.
        assertEquals(34, m(0).currentHealth);
        swapTo("MinotaurusSkull");
        run("hand velbezo:Excalibur", "play 0 0");
        // Minotaurus adds a backswing of 6, so 12 in total, 34 to 22.
        assertEquals(22, m(0).currentHealth);
        m(0).currentBlock = 10;
        run("hand velbezo:Excalibur", "play 0 0");
        assertEquals(20, m(0).currentHealth); // 6 blocked, then the backswing's 6 takes the last 4 block
        // Each Minotaurus attack sends player 2 one backswing message of 6.
        assertTrue(other(2).toString().contains("messages=[SkulBackswing=6 SkulBackswing=6]"), other(2).toString());
    }

    @Test
    void alchemistAddsTheTargetsDebuffsAndEachUsedPotionThisTurnToNormalDamage() {
        run("monster Louse 80", "potion velbezo:PollutantFlask", "use 0 0", "hand velbezo:Excalibur", "play 0 0");
        // The flask's 10 and a plain Excalibur's 6 take the Louse from 80 to 64.
        assertEquals(64, m(0).currentHealth);
        swapTo("AlchemistSkull");
        run("hand velbezo:Excalibur", "play 0 0");
        assertEquals(57, m(0).currentHealth); // 6 + 1 debuff
        run("msg 2 SkulUsedPotion Fire", "msg 3 SkulUsedPotion Fire", "hand velbezo:Excalibur", "play 0 0");
        // Two remote potions this turn add 2 to the 6 + 1, making 9, 57 to 48.
        assertEquals(48, m(0).currentHealth);
        run("end", "play 0 0");
        // The potions no longer count on the new turn.
        assertEquals(38, m(0).currentHealth); // 3 poison, then 6 + 1
    }

    @Test
    void aPotionUsedHereRaisesTheAlchemistAndTheGeneAndTheOthersHearOfIt() {
        run("players 3", "monster Louse 40");
        swapTo("AlchemistSkull");
        // The swap put a flask in slot 0, so the thrown Ignition Flask is in slot 1.
        run("potion velbezo:IgnitionFlask", "use 1 0");
        assertEquals(1, power("velbezo:AlchemistPower"));
        assertEquals("SkulUsedPotion", other(2).messages.get(0).request);
        assertEquals("velbezo:IgnitionFlask", other(3).messages.get(0).object);
        swapTo("GeneSkull");
        // Slot 0 still holds the Alchemist swap's flask, which is used now under Gene.
        run("use 0 0");
        assertEquals(1, power("velbezo:GenePower"));
    }
}
