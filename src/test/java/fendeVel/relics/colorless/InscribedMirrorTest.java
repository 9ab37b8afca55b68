package fendeVel.relics.colorless;

import basemod.BaseMod;
import com.megacrit.cardcrawl.screens.CardChoice;
import host.Play;
import org.junit.jupiter.api.Test;
import spireTogether.network.objects.items.NetworkCard;

import static org.junit.jupiter.api.Assertions.*;

class InscribedMirrorTest extends Play {
    @Test
    void thePickFromAnyEmbarkedPlayersDeckJoinsTheMasterDeckOutOfCombat() {
        run("players 3");
        other(2).deck.add(NetworkCard.Generate(BaseMod.getCard("velbezo:Burial")));
        NetworkCard form = NetworkCard.Generate(BaseMod.getCard("velbezo:CommanderForm"));
        form.cost = 0;
        other(3).deck.add(form);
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
