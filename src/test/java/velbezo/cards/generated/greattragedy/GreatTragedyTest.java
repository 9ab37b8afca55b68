package velbezo.cards.generated.greattragedy;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.screens.CardChoice;
import host.Play;
import org.junit.jupiter.api.Test;
import skulmod.util.CustomActions.SkullActions.ChooseASkull;

import static org.junit.jupiter.api.Assertions.*;

/** Burial, its four tragedies and their orbs, and the Grave Digger skull that feeds them. */
public class GreatTragedyTest extends Play {
    /** A Burial from hand played on TARGET (a monster's index or pK). */
    public static String burial(String target) {
        run("hand velbezo:Burial");
        return run("play " + (p().hand.size() - 1) + " " + target);
    }

    /** Lament from the Grave Digger's bonepile, once per bonepile another player sends; no pool holds it, so it is swapped in from the deck. */
    private static void lament(int n) {
        if (ChooseASkull.ActiveSkull == null) run("deck p1 velbezo:GraveDiggerSkull", "msg 2 SkulSwap", "choose 9");
        run("msg 2 SkulBonepile " + n);
    }

    private static String orbs() {
        StringBuilder b = new StringBuilder();
        p().orbs.forEach(o -> b.append(o.ID.substring(8)).append(' ').append(o.passiveAmount).append('/').append(o.evokeAmount).append(' '));
        return b.toString().trim();
    }

    @Test
    void burialOnAMonsterRaisesAGravestoneAndOnTheGravestoneOffersTheTragedies() {
        run("monster Louse 50", "monster Cultist 40");
        burial("0");
        assertEquals("Gravestone of Louse", m(2).name);
        assertEquals(40, m(0).currentHealth);
        burial("1");
        assertEquals(3, AbstractDungeon.getMonsters().monsters.size()); // one living Gravestone at a time
        String out = burial("2");
        assertTrue(out.contains("choose (Choose one): 0:Hamlet 1:Othello 2:King Lear 3:Macbeth"), out);
        run("choose 2");
        assertTrue(p().orbs.get(0) instanceof velbezo.orbs.KingLear);
    }

    @Test
    void noGraveAtOneHpAndAnUpgradedBurialOnAPlayerOffersUpgradedTragedies() {
        run("players 2", "monster Louse 1");
        burial("0");
        assertEquals(1, AbstractDungeon.getMonsters().monsters.size());
        run("hand velbezo:Burial");
        p().hand.getTopCard().upgrade();
        run("play 0 p2");
        assertTrue(CardChoice.pending.options.stream().allMatch(c -> c.upgraded));
        run("choose 3");
        assertTrue(p().orbs.get(0) instanceof velbezo.orbs.Macbeth);
    }

    @Test
    void hamletAndKingLearCountDownGrowWithLamentAndAreHeldBackByDeaths() {
        run("monster Louse 50", "monster Cultist 40");
        lament(12);
        burial("0");
        burial("2");
        run("choose 0");
        burial("2");
        run("choose 2", "end");
        assertEquals("Hamlet 2/1 KingLear 2/1", orbs());
        assertEquals(8, m(2).currentHealth);
        assertEquals(2, p().getPower("Vigor").amount);
        run("kill 1");
        assertEquals("Hamlet 2/2 KingLear 2/2", orbs());
        run("end", "end");
        assertEquals("", orbs());
        assertEquals(4, m(2).currentHealth);
        assertEquals(6, p().getPower("Vigor").amount);
    }

    @Test
    void othelloEvokesFirstForItsFallingStepAndMacbethEvokesAtFiveTurnsForHalfTheLament() {
        run("players 2", "monster Louse 50");
        lament(12);
        burial("p2");
        run("choose 3");
        burial("p2");
        run("choose 1", "end");
        assertEquals("Macbeth 6/4", orbs());
        assertEquals(43, m(0).currentHealth); // 6 at the end of the turn, then Othello's 12 / 9
        run("end", "end", "end");
        assertEquals("Macbeth 1/1", orbs()); // Lament 12 halved twice
        assertEquals(28, m(0).currentHealth);
        run("end");
        assertEquals("", orbs());
        assertEquals(26, m(0).currentHealth); // 1 at the end of the turn, 1 more on evoke
    }

    @Test
    void theGraveDiggerHandsABurialOnEachDeathAndLamentFromItsBonepile() {
        run("monster Louse 20", "monster Cultist 20", "hand velbezo:GraveDiggerSkull", "play 0", "kill 0", "kill 1");
        assertEquals("Burial Burial", p().hand.group.get(0).name + " " + p().hand.group.get(1).name);
        lament(2);
        assertEquals(2, p().getPower("velbezo:LamentPower").amount);
    }
}
