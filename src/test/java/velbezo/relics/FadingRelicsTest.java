/*
 * Tests relics that act only while the player is fading. At 70 max HP, 7 health counts as fading
 * and 8 does not. Voodoo Doll heals after a won fight. Raven Feather adds draws and energy at the
 * start of a battle. Berserker Gauntlet grants Strength by how far health has dropped. Unknown
 * Darkness sends cost-1 copies of deck cards to living teammates each turn.
 */
package velbezo.relics;

import basemod.BaseMod;
import host.Play;
import org.junit.jupiter.api.Test;
import skulmod.cards.power.SkullPowers.GamblerSkull;

import static org.junit.jupiter.api.Assertions.*;

class FadingRelicsTest extends Play {
    @Test
    void voodooDollHealsTwentyFourOnAWonFightOnlyWhileFading() {
        run("relic velbezo:VoodooDoll", "monster Louse 20");
        p().currentHealth = 8;
        // At 8 of 70 the player is not fading, so the win heals nothing.
        assertTrue(run("win").contains("hp=8/70"));
        p().currentHealth = 7;
        String out = run("win");
        // At 7 the player is fading, so the win heals 24, 7 to 31.
        assertTrue(out.contains("hp=31/70"), out);
    }

    @Test
    void ravenFeatherDrawsThreeAndGivesTwoEnergyAtBattleStartOnlyWhileFading() {
        // Ten Commander Forms keep the draw pile from running out while the hand sizes are
        // counted.
        for (int i = 0; i < 10; i++) p().masterDeck.addToTop(BaseMod.getCard("velbezo:CommanderForm"));
        p().currentHealth = 8;
        run("relic velbezo:RavenFeather", "monster Louse 20");
        // At 8 HP no bonus applies: a hand of 5 and 3 energy.
        assertEquals(5, p().hand.size());
        assertTrue(run("win").contains("energy=3"));
        p().currentHealth = 7;
        String out = run("monster Louse 20");
        assertEquals(8, p().hand.size());
        // At 7 HP the relic adds 3 draws and 2 energy: a hand of 8 and 5 energy.
        assertTrue(out.contains("energy=5"), out);
    }

    @Test
    void berserkerGauntletGivesOneStrengthPerShareOfMaxHpReachedAndFourWhileFading() {
        run("relic velbezo:BerserkerGauntlet");
        // max HP, current HP, Strength: the shares of 70 are 63, 49, 28 and 7; a max of 13 or less is fading
        int[][] cases = {{70, 64, 0}, {70, 63, 1}, {70, 49, 2}, {70, 28, 3}, {70, 8, 3}, {70, 7, 4}, {13, 13, 4}};
        for (int[] c : cases) {
            p().maxHealth = c[0];
            p().currentHealth = c[1];
            String out = run("monster Louse 20");
            // Each case expects that exact Strength in the player's power list, or an empty list
            // when the case gives 0.
            assertTrue(out.contains("hp=" + c[1] + "/" + c[0] + " block=0 powers=[" + (c[2] > 0 ? "Strength:" + c[2] : "") + "]"), out);
            run("win");
        }
    }

    @Test
    void unknownDarknessGivesEachLivingOtherPlayerACheapCopyOfANonSkullDeckCardEachTurnWhileFading() {
        // Four Gambler Skulls and one Commander Form make Commander Form the only non-skull card
        // that can be copied.
        for (int i = 0; i < 4; i++) p().masterDeck.addToTop(new GamblerSkull());
        p().masterDeck.addToTop(BaseMod.getCard("velbezo:CommanderForm"));
        run("players 3", "relic velbezo:UnknownDarkness", "monster Louse 20");
        p().currentHealth = 14;
        // The turn's hit of 6 takes 14 to 8, which is not fading, so nothing is sent.
        assertTrue(run("end").contains("hp=8/70"));
        assertTrue(other(2).cards.isEmpty());
        p().currentHealth = 13;
        // 13 minus the hit leaves 7, which is fading; player 3 is killed first, so only player 2
        // receives a copy.
        run("kill p3", "end");
        p().currentHealth = 13;
        String out = run("end");
        // Two fading turns give player 2 two Commander Form copies in hand.
        assertTrue(out.contains("#2 Player2 ALIVE hp=50/50 block=0 energy=0 draws=0 stance=- revives=0 powers=[] cards=[HAND:Commander Form(magic=3) HAND:Commander Form(magic=3)]"), out);
        // Every copy sent costs 1.
        other(2).cards.values().forEach(l -> l.forEach(c -> assertEquals(1, c.cost)));
        assertTrue(other(3).cards.isEmpty());
    }
}
