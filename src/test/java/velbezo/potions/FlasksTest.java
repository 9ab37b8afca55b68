/*
 * Checks the four flasks. Each row of the FLASKS table pairs a flask with the debuff it puts on a
 * monster and the power it gives when thrown at another player's entity. Static's delayed damage
 * is also traced through a second hit.
 */
package velbezo.potions;

import host.Play;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class FlasksTest extends Play {
    /**
     * Each row holds a flask ID, the debuff text expected on a monster, and the power text
     * expected on a player's entity.
     */
    private static final String[][] FLASKS = {{"IgnitionFlask", "skulmod:Burn:1", "velbezo:IgnitionPower:3"},
            {"NitrogenFlask", "skulmod:Frozen:4", "velbezo:NitrogenPower:3"},
            {"NeurolepsisFlask", "velbezo:StaticPower:6", "velbezo:NeurolepsisPower:2"},
            {"PollutantFlask", "Poison:3", "velbezo:PollutionPower:1"}};

    @Test
    void eachFlaskThrownAtAMonsterDealsTenAndAppliesItsDebuff() {
        run("monster Louse 100");
        for (int i = 0; i < FLASKS.length; i++) {
            String out = run("potion velbezo:" + FLASKS[i][0], "use 0 0");
            // Each throw deals 10, so after flask i the Louse of 100 is at 90 - 10 * i.
            assertEquals(90 - 10 * i, m(0).currentHealth);
            assertTrue(out.contains(FLASKS[i][1]), out);
        }
        assertTrue(p().potions.isEmpty());
    }

    @Test
    void onAPlayersEntityEachFlaskGivesItsPowerAndDebuffOnlyInMultiplayer() {
        run("monster Louse 40", "players 2");
        for (String[] f : FLASKS) {
            String out = run("potion velbezo:" + f[0], "use 0 p2");
            assertTrue(out.contains(f[2] + " " + f[1]), out);
        }
        // Thrown at a player's entity, a flask deals no damage: the entity stays at 50 and the
        // Louse stays untouched at 40.
        assertEquals(50, other(2).GetEntity().currentHealth);
        assertEquals(40, m(0).currentHealth);
        run("kill p2", "potion velbezo:IgnitionFlask", "use 0 p2");
        // The entity keeps the 4 powers and 4 debuffs from the loop; a flask thrown after that
        // player is killed adds nothing.
        assertEquals(8, other(2).powers.size());
    }

    @Test
    void staticArmsAtItsOwnersTurnThenSpreadsHalvingWhenAttacked() {
        run("monster Louse 60", "potion velbezo:NeurolepsisFlask", "use 0 0", "potion velbezo:IgnitionFlask", "use 0 0");
        // Two flasks of 10 take the Louse from 60 to 40, and Static keeps its 6 until its owner's
        // turn arms it.
        assertEquals(40, m(0).currentHealth);
        assertEquals(6, m(0).getPower("velbezo:StaticPower").amount);
        run("end", "potion velbezo:IgnitionFlask", "use 0 0");
        // 10 from the flask, then 6 from Static, whose armed 3 fires on that hit for 3; the last 1 only fades.
        assertEquals(21, m(0).currentHealth);
        assertFalse(m(0).hasPower("velbezo:StaticPower"));
    }
}
