/*
 * Drives Gravestone monsters through the host's command runner. A burial on a monster spawns a
 * grave that takes part of the victim's health and copies some of its defensive powers. Each grave
 * killed raises the victim's grave count, and the count is capped by the player count. Gravestones
 * that other players spawn are matched back to their victim by VictimID. The tests read results
 * through monster indices (m), the helper powers, and the static MonsterFatalField.GraveCount
 * field.
 */
package velbezo.monsters;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.BufferPower;
import com.megacrit.cardcrawl.powers.IntangiblePower;
import com.megacrit.cardcrawl.powers.InvinciblePower;
import host.Play;
import org.junit.jupiter.api.Test;
import velbezo.util.MonsterFatalField;

import static org.junit.jupiter.api.Assertions.*;
import static velbezo.cards.generated.greattragedy.GreatTragedyTest.burial;

class GravestoneTest extends Play {
    /**
     * Lists a monster's powers as "ID:amount" pairs separated by spaces, with the mod prefix
     * removed, so a whole power set can be compared to one string; a monster with no powers gives
     * "".
     */
    private static String powers(int i) {
        StringBuilder b = new StringBuilder();
        m(i).powers.forEach(pw -> b.append(pw.ID.replace("velbezo:", "")).append(':').append(pw.amount).append(' '));
        return b.toString().trim();
    }

    @Test
    void aGravestoneTakesAFifthOfItsVictimIdlesAndItsFallBringsTheCurtainCall() {
        run("monster Louse 50", "monster Cultist 40");
        burial("0");
        // The grave's max health is a fifth of the victim's 50, which is 10.
        assertEquals(10, m(2).maxHealth);
        assertEquals("GravestonePower:0", powers(0));
        run("end");
        // Ending the turn lets the monsters act; this health value is where the test shows that
        // the grave itself only idles.
        assertEquals(58, p().currentHealth);
        run("kill 2");
        // With one player the limit is one grave, so the first grave's fall already brings Curtain
        // Call.
        assertEquals("CurtainCallPower:0", powers(0));
        burial("0");
        // The second burial takes another fifth of 50 from the victim, so 40 drops to 30; this
        // grave is marked as a minion.
        assertEquals(30, m(0).currentHealth);
        assertEquals("Minion:-1", powers(3));
    }

    @Test
    void theGraveLimitIsThePlayerCountAndAnOverkilledVictimDiesWithItsGrave() {
        run("players 3", "monster Louse 50", "monster Jaw 6");
        // With three players the graves sit at indices 2 and 3 as each one is spawned and then
        // killed, which leaves the count at 2, one short of the limit, so no Curtain Call appears.
        for (int grave = 2; grave <= 3; grave++) {
            burial("0");
            run("kill " + grave);
        }
        assertEquals(2, (int) MonsterFatalField.GraveCount.get(m(0)));
        assertEquals("", powers(0));
        burial("1");
        assertEquals(1, m(4).currentHealth); // min(6 - 1, 6 / 5)
        run("potion velbezo:IgnitionFlask", "use 0 1");
        // The flask's 10 overkills the Jaw's remaining 5, but the Jaw holds at 1 while its grave
        // stands.
        assertEquals(1, m(1).currentHealth);
        run("kill 4");
        // Killing the grave takes the overkilled victim with it, and that victim's grave count
        // stays 0.
        assertTrue(m(1).isDead);
        assertEquals(0, (int) MonsterFatalField.GraveCount.get(m(1)));
        run("end");
        burial("0");
        // This third grave on the Louse reaches the three-player limit, so Curtain Call appears.
        run("kill 5");
        assertEquals("CurtainCallPower:0", powers(0));
    }

    @Test
    void aGraveCopiesInvincibleAndGivesBufferPerPlayerForBufferOrIntangible() {
        run("monster Louse 50", "monster Jaw 50");
        m(0).powers.add(new BufferPower(m(0), 1));
        burial("0");
        // With one player, a victim holding Buffer gives its grave one Buffer.
        assertEquals("Buffer:1", powers(2));
        run("kill 2", "players 3");
        m(1).powers.add(new InvinciblePower(m(1), 30));
        m(1).powers.add(new IntangiblePower(m(1), 1));
        burial("1");
        // With three players, Intangible on the victim gives the grave one Buffer per player (3),
        // and the victim's Invincible is carried over.
        assertEquals("Invincible:5 Buffer:3", powers(3));
    }

    @Test
    void aGravestoneAnotherPlayerSpawnedJoinsTheRoomAndFindsItsVictim() {
        run("players 2", "monster Louse 50", "msg 2 monsterSpawned com.megacrit.cardcrawl.monsters.exordium.LouseDefensive",
                "msg 3 monsterSpawned velbezo.monsters.Gravestone");
        // Neither spawn message adds a monster, so the room still holds only the Louse.
        assertEquals(1, AbstractDungeon.getMonsters().monsters.size());
        burial("0");
        run("msg 2 monsterSpawned velbezo.monsters.Gravestone");
        // A grave spawned by player 2 after the local burial records the local victim's ID.
        assertEquals("m0", ((Gravestone) m(2)).VictimID);
        assertEquals(40, m(0).currentHealth);
        run("kill 2"); // it arrives without its transient victim, and finds it by VictimID
        assertEquals("", powers(0));
        // With two players one fallen grave stays under the limit, so the victim gets no Curtain
        // Call.
        assertEquals(1, (int) MonsterFatalField.GraveCount.get(m(0)));
        run("msg 2 monsterSpawned velbezo.monsters.Gravestone");
        // A second remote grave has no burial left to match, so its VictimID is null.
        assertNull(((Gravestone) m(3)).VictimID);
        run("kill 3");
        assertTrue(m(3).isDead, "no victim: it just dies");
    }
}
