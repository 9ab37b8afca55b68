/*
 * These tests cover the Inscribed Mirror relic outside combat. Getting it offers cards from the
 * owner's deck and from each other embarked player's deck, and the chosen card joins the local
 * master deck with its changed cost kept. When no deck holds a card, no choice is opened, and the
 * relic is still gained.
 */
package fendeVel.relics.colorless;

import com.megacrit.cardcrawl.screens.CardChoice;
import host.Play;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class InscribedMirrorTest extends Play {
    @Test
    void thePickFromAnyEmbarkedPlayersDeckTheOwnersTooJoinsTheMasterDeckOutOfCombat() {
        run("players 3", "deck p1 velbezo:Burial", "deck p3 velbezo:CommanderForm");
        // The cost is changed on player 3's copy so the test can check that the taken card keeps
        // it.
        other(3).deck.get(0).cost = 0;
        String out = run("relic fendeVel:InscribedMirror");
        assertTrue(out.contains("0:Burial 1:Commander Form"), out);
        run("choose 1");
        assertEquals("velbezo:CommanderForm", p().masterDeck.getTopCard().cardID);
        assertEquals(0, p().masterDeck.getTopCard().cost);
    }

    @Test
    void withNoEmbarkedPlayersCardsNothingIsAsked() {
        String out = run("players 3", "relic fendeVel:InscribedMirror");
        assertNull(CardChoice.pending);
        assertTrue(p().masterDeck.isEmpty());
        assertTrue(out.contains("relics: fendeVel:InscribedMirror"), out);
    }
}
