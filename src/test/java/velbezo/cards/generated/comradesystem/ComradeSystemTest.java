/*
 * These tests play the skull character's Comrade System card and check the comrade orbs, Rank,
 * Vigor, block and the messages to other players that its choices lead to. pick plays a fresh copy
 * of the card for each choice. orbs prints each orb as four letters of its ID plus its passive
 * amount. msgs lists the request names queued to one other player.
 */
package velbezo.cards.generated.comradesystem;

import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.screens.CardChoice;
import host.Play;
import org.junit.jupiter.api.Test;

import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

/** The comrade system: Comrade System's choices 0 Issue Orders, 1 Archer, 2 Assassin, 3 Knight, 4 Recruit (three orb slots). */
class ComradeSystemTest extends Play {
    /** Plays a new Comrade System for each choice. */
    private static String pick(int... choices) {
        String out = null;
        // Only the state after the last choice is returned.
        for (int c : choices) out = run("hand velbezo:ComradeSystem", "play 0", "choose " + c);
        return out;
    }

    private static String orbs() {
        StringBuilder b = new StringBuilder();
        // Characters 8 to 11 skip the eight-character "velbezo:" prefix, so an archer with passive
        // 5 prints as Arch5.
        for (AbstractOrb o : p().orbs) b.append(o.ID.substring(8, 12)).append(o.passiveAmount).append(' ');
        return b.toString().trim();
    }

    private static String msgs(int player) {
        return other(player).messages.stream().map(m -> m.request).collect(Collectors.toList()).toString();
    }

    @Test
    void comradeSystemOffersFiveCardsUpgradedWithItAndScoutsChannelTheirComrade() {
        run("monster Louse 60", "hand velbezo:ComradeSystem", "play 0");
        assertEquals("[velbezo:IssueOrders, velbezo:ScoutArcher, velbezo:ScoutAssassin, velbezo:ScoutKnight, velbezo:ScoutRecruit]",
                CardChoice.pending.options.stream().map(c -> c.cardID + (c.upgraded ? "+" : "")).collect(Collectors.toList()).toString());
        run("choose 1");
        pick(2, 3);
        assertEquals("Arch5 Assa6 Knig5", orbs());
        // With all three slots full, channelling the Recruit pushes out the oldest orb, the
        // Archer.
        pick(4);
        assertEquals("Assa6 Knig5 Recr1", orbs());
        assertEquals(3, power("velbezo:RankPower"));
        run("hand velbezo:ComradeSystem");
        p().hand.getTopCard().upgrade();
        run("play 0");
        assertTrue(CardChoice.pending.options.stream().allMatch(c -> c.upgraded));
        run("choose 0");
    }

    @Test
    void ordersGiveVigorDamageAndBlockAndARecruitEvokesItselfForRank() {
        run("monster Louse 60");
        // Issue Orders gives 5 Vigor, 6 damage (60 to 54) and 5 block, and raises each orb's
        // passive by 1.
        pick(1, 2, 3, 0);
        assertEquals(5, power("Vigor"));
        assertEquals(54, m(0).currentHealth);
        assertEquals(5, p().currentBlock);
        assertEquals("Arch6 Assa7 Knig6", orbs());
        run("skul", "players 2", "monster Louse 60");
        pick(2, 0);
        run("kill 0");
        // Orders given after the Louse is killed still send player 2 the Assassin's message.
        pick(0);
        assertEquals("[SkulAssassin]", msgs(2));
        pick(4, 0);
        assertEquals("Assa9", orbs());
        assertEquals(3, power("velbezo:RankPower"));
    }

    @Test
    void aVeteranLowersCarleonRecruitDamageAndEvokesForSixRankAndEightRankMakeAComradeSystem() {
        run("monster Louse 60", "hand velbezo:CarleonRecruitSkull", "play 0");
        pick(1, 0, 0, 2);
        assertEquals("Arch7 Assa6", orbs());
        run("end");
        assertEquals(64, p().currentHealth);
        pick(0);
        assertEquals("Arch8 Assa7", orbs());
        run("end");
        assertEquals(59, p().currentHealth);
        // Two Knights bring Rank to 6. The next one leaves 1 Rank and puts a Comrade System on top
        // of the hand.
        pick(3, 3);
        assertEquals(6, power("velbezo:RankPower"));
        pick(3);
        assertEquals(1, power("velbezo:RankPower"));
        assertEquals("velbezo:ComradeSystem", p().hand.getTopCard().cardID);
        int hand = p().hand.size();
        // 1 + 19 = 20 Rank, which is two lots of 8 and leaves 4.
        run("power velbezo.powers.custompowers.RankPower 19");
        assertEquals(4, power("velbezo:RankPower"), "20 Rank: two more Comrade Systems");
        assertEquals(hand + 2, p().hand.size());
    }

    @Test
    void inMultiplayerTheOtherPlayersGetBlockVigorAndTheAssassinAndRecruitMessages() {
        run("players 3", "monster Louse 60");
        pick(3, 2, 4, 0);
        // With three players, Orders hand the others their share: 5 block to player 2, and the
        // Recruit and Assassin messages to player 3.
        assertEquals(5, other(2).block);
        assertEquals("[SkulRecruit, SkulAssassin]", msgs(3));
        pick(1, 0);
        assertEquals("Vigor:5", other(2).powers.get(0).ID + ":" + other(2).powers.get(0).amount);
        assertEquals(11, other(3).block);
    }

    @Test
    void commanderFormCountsEvokedComradesForExtraOrdersAndGivesTwoRankForARecruit() {
        run("players 2", "monster Louse 60", "hand velbezo:CommanderForm", "play 0");
        pick(1, 2, 3, 4);
        assertEquals(3, power("velbezo:RankPower"));
        pick(0);
        // Under Commander Form, Orders give 3 Vigor both locally and to player 2.
        assertEquals(3, power("Vigor"));
        assertEquals(3, other(2).powers.get(0).amount);
        assertEquals(-1, power("velbezo:RankPower")); // all 8 became the card, so no Rank is held
        assertEquals("velbezo:ComradeSystem", p().hand.getTopCard().cardID);
    }
}
