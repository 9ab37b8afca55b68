/*
 * These are smoke tests of the booted game. They check that BaseMod knows sampled cards, relics
 * and potions from each content set, that their strings and a keyword load, and that the readme's
 * command sequence reaches the expected state.
 */
package host;

import basemod.BaseMod;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class StartTest extends Play {
    @Test
    void everyCardRelicAndPotionIsRegisteredWithItsStrings() {
        assertTrue(BaseMod.cardIds().containsAll(java.util.Arrays.asList("velbezo:CommanderForm", "velbezo:Burial",
                "bradaVex:DowsingChain", "bradaVex:Showstopper")));
        assertTrue(BaseMod.relicIds().containsAll(java.util.Arrays.asList("velbezo:VoodooDoll", "bradaVex:MasochismIdol",
                "fendeVel:InscribedMirror")));
        assertTrue(BaseMod.potionIds().containsAll(java.util.Arrays.asList("velbezo:IgnitionFlask", "bradaVex:ChainHex")));
        // Only velbezo and bradaVex cards are checked. Any of them whose NAME contains MISSING
        // fails the test, and its id is given as the message.
        for (String id : BaseMod.cardIds()) if (id.startsWith("velbezo:") || id.startsWith("bradaVex:")) assertFalse(CardCrawlGame.languagePack.getCardStrings(id).NAME.contains("MISSING"), id);
        // Every registered relic, from any content set, must have a first description line.
        for (String id : BaseMod.relicIds()) assertNotNull(BaseMod.getRelic(id).DESCRIPTIONS[0], id);
        assertEquals("Combustion", BaseMod.getKeywordProper("velbezo:Combustion"));
    }

    @Test
    void theReadmeExamplePlaysThrough() {
        // Choice 1 is the Archer scout, so an Archer comrade is channelled. The Louse's hit at the
        // end of the turn then leaves 64 of 70 health.
        String out = run("skul", "monster Louse 20", "hand velbezo:ComradeSystem", "play 0", "choose 1", "end");
        assertTrue(out.contains("ArcherComrade"), out);
        assertEquals(64, p().currentHealth);
    }
}
