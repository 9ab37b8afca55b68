/*
 * Covers the skull lifecycle. A swap request from another player, or Hunter's Gift, offers skulls,
 * and choosing one makes it ChooseASkull.ActiveSkull and grants its power. Swapping to another
 * skull clears the skull powers of the previous one. Bonepile messages apply the bonus of
 * whichever skull is active. Samurai marks the monster with the highest HP and raises damage
 * against it. Because VelbeZoMod.HasSamurai is static, each test resets it before running.
 */
package velbezo.patches;

import host.Play;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import skulmod.util.CustomActions.SkullActions.ChooseASkull;
import velbezo.VelbeZoMod;
import velbezo.cards.power.skulls.CarleonRecruitSkull;


import static org.junit.jupiter.api.Assertions.*;

/** The skull system: pools, picks (another player's swap request, then choose), clears, bonepiles and swaps. */
class SkullSystemTest extends Play {
    @BeforeEach
    void noSamurai() {
        // HasSamurai is static and the Samurai swap sets it, so it is cleared here to keep one
        // test's swap from leaking into the next.
        VelbeZoMod.HasSamurai = false;
    }

    @Test
    void theSkullsJoinBothPoolsAndPickingOneMakesItActiveWithItsPower() {
        assertNull(ChooseASkull.ActiveSkull);
        String out = run("monster Louse 20", "msg 2 SkulSwap");
        // Minotaurus appears twice, at indices 1 and 4, because the skulls join both pools; Grim
        // Reaper is not among the offers of a swap request.
        assertTrue(out.endsWith("0:Gambler Skull 1:Minotaurus Skull 2:Unknown King Skull 3:Living Armor Skull "
                + "4:Minotaurus Skull 5:Carleon Recruit Skull 6:Alchemist Skull 7:Gene Skull 8:Samurai Skull "), out);
        run("choose 5");
        assertTrue(ChooseASkull.ActiveSkull instanceof CarleonRecruitSkull);
        assertTrue(ChooseASkull.ActiveSkull.hasTag(skulmod.CustomTags.Skull));
        assertEquals(1, power("velbezo:CarleonRecruitPower"));
        out = run("relic skulmod:HuntersGift");
        // Hunter's Gift offers one sorted list with Grim Reaper at index 4, so "choose 4" below
        // puts that skull on top of the master deck.
        assertTrue(out.endsWith("0:Alchemist Skull 1:Carleon Recruit Skull 2:Gambler Skull 3:Gene Skull 4:Grim Reaper Skull "
                + "5:Living Armor Skull 6:Minotaurus Skull 7:Samurai Skull 8:Unknown King Skull "), out);
        run("choose 4", "hand velbezo:MinotaurusSkull", "play 0");
        assertEquals("velbezo:GrimReaperSkull", p().masterDeck.getTopCard().cardID);
        assertEquals(1, power("velbezo:MinotaurusPower"));
    }

    @Test
    void changingSkullClearsEverySkullPowerOfThisMod() {
        run("monster Louse 20");
        // Each swap must leave exactly one skull-package power, the one named after the new skull,
        // so the previous skull's power was cleared.
        for (String s : new String[]{"Minotaurus", "UnknownKing", "LivingArmor", "CarleonRecruit", "Alchemist", "Gene", "Samurai"}) {
            swapTo(s + "Skull");
            assertEquals(1, p().powers.stream().filter(pw -> pw.getClass().getName().contains(".skulls.")).count(), s);
            assertTrue(p().hasPower("velbezo:" + s + "Power"), s);
        }
        assertTrue(VelbeZoMod.HasSamurai);
        swapTo("GamblerSkull");
        assertFalse(p().powers.stream().anyMatch(pw -> pw.getClass().getName().contains(".skulls.")));
        assertFalse(VelbeZoMod.HasSamurai);
        // Flame Spirits and Rank are not skull-package powers, so they survive the swap to
        // Gambler.
        assertEquals(19, power("velbezo:FlameSpirits") + power("velbezo:RankPower")); // 15 + 4 stay
    }

    @Test
    void bonepileGivesTheActiveSkullsBonusAndSwappingInGivesItsSwap() {
        String none = run("monster Louse 20", "monster Jaw 30", "msg 2 SkulBonepile 1");
        // With no active skull, a bonepile leaves the state unchanged.
        assertEquals(none, run("state"));
        swapTo("MinotaurusSkull");
        String mino = run("state");
        // Minotaurus has no bonepile effect, so its state matches before and after.
        assertEquals(mino, run("msg 2 SkulBonepile 1"));
        swapTo("UnknownKingSkull");
        run("msg 2 SkulBonepile 1");
        assertEquals("velbezo:Vivian", p().hand.getTopCard().cardID);
        assertEquals("velbezo:ArthurianLight", p().drawPile.getTopCard().cardID);
        // Capping mana with a remote draw of 100 moves the next Arthurian Light from the draw pile
        // to the hand.
        run("msg 2 SkulKingDraw 100", "msg 2 SkulBonepile 1");
        assertEquals("velbezo:ArthurianLight", p().hand.getTopCard().cardID);
        swapTo("LivingArmorSkull");
        run("msg 2 SkulBonepile 1");
        // The swap gives 15 Flame Spirits and the bonepile adds 2, for 17.
        assertEquals(17, power("velbezo:FlameSpirits"));
        swapTo("CarleonRecruitSkull");
        run("msg 2 SkulBonepile 1");
        // The swap gives 4 Rank and the bonepile adds 1, for 5.
        assertEquals(5, power("velbezo:RankPower"));
        swapTo("GeneSkull");
        String gene = run("state");
        assertEquals("velbezo:Presto", p().hand.getTopCard().cardID);
        // The Gene swap gives Presto, but Gene has no bonepile effect.
        assertEquals(gene, run("msg 2 SkulBonepile 1"));
        swapTo("UnknownKingSkull");
        // Mana was capped earlier, so swapping to Unknown King again gives Excalibur instead of
        // Vivian.
        assertEquals("velbezo:Excalibur", p().hand.getTopCard().cardID);
        swapTo("SamuraiSkull");
        run("msg 2 SkulBonepile 1");
        assertEquals("velbezo:FullMoonSlash", p().drawPile.getTopCard().cardID);
        // The Samurai bonepile marks only the Jaw, which holds the most HP, with Path To Victory.
        assertTrue(m(1).hasPower("PathToVictoryPower") && m(0).powers.isEmpty());
    }

    @Test
    void inMultiplayerTheTeamSharesLivingArmorRecruitAndKingBonepiles() {
        run("players 2", "monster Louse 20");
        swapTo("LivingArmorSkull");
        run("msg 2 SkulBonepile 1");
        swapTo("CarleonRecruitSkull");
        swapTo("UnknownKingSkull");
        run("msg 2 SkulBonepile 1", "msg 2 SkulKingDraw 100", "msg 2 SkulBonepile 1");
        assertEquals(17, power("velbezo:FlameSpirits"));
        // Player 2 receives the shared 2 Flame Spirits and 4 Rank. It also receives one Arthurian
        // Light in its draw pile from before the mana cap and one in its hand from after it.
        assertTrue(other(2).toString().contains("powers=[velbezo:FlameSpirits:2 velbezo:RankPower:4] "
                + "cards=[DRAW_PILE:Arthurian Light(magic=2) HAND:Arthurian Light(magic=2)]"), other(2).toString());
    }

    @Test
    void samuraiRaisesAnAttackOnEveryEnemyOnlyOnTheHighestHpOne() {
        run("monster Louse 10", "monster Jaw 30");
        swapTo("SamuraiSkull");
        run("hand Cleave", "play 0");
        // Cleave's 8 on the Louse, which is not the highest-HP monster, stays at 8, so 10 drops to
        // 2.
        assertEquals(2, m(0).currentHealth);
        assertEquals(14, m(1).currentHealth); // 8 + 8 * 30/30
    }

    @Test
    void samuraiRaisesNormalDamageOnTheHighestHpMonsterMarksItAndSlashesByItsMarks() {
        String out = run("players 3", "monster Louse 10", "monster Jaw 30", "hand velbezo:Excalibur", "play 0 1");
        // Without Samurai, Excalibur deals a plain 6, so the Jaw goes from 30 to 24 and no mark
        // shows.
        assertEquals(24, m(1).currentHealth);
        assertFalse(out.contains("[mark]"), out);
        assertTrue(swapTo("SamuraiSkull").contains("Jaw hp=24/30 block=0 powers=[] [mark]"));
        run("hand velbezo:Excalibur", "play 0 0", "hand velbezo:Excalibur", "play 0 1");
        // The Louse is not marked, so it takes a plain 6, 10 down to 4.
        assertEquals(4, m(0).currentHealth);
        assertEquals(14, m(1).currentHealth); // 6 + 6 * 24/30
        run("msg 2 SkulBonepile 2", "end");
        // The slash's position in the hand after drawing is not fixed, so the loop searches for it
        // by ID.
        int slash = 0;
        while (!p().hand.group.get(slash).cardID.equals("velbezo:FullMoonSlash")) slash++;
        run("play " + slash + " 1");
        // The integer part of 6 * 14 / 30 is 2, so 6 + 2 = 8 damage takes the Jaw from 14 to 6.
        assertEquals(6, m(1).currentHealth); // 2 marks x 3 players, + 6 * 14/30
        // Once the Jaw dies, the mark moves to the Louse, now the highest-HP monster.
        assertTrue(run("kill 1").contains("Louse hp=4/10 block=0 powers=[] [mark]"));
        // Swapping away from Samurai removes every mark.
        assertFalse(swapTo("GamblerSkull").contains("[mark]"));
    }
}
