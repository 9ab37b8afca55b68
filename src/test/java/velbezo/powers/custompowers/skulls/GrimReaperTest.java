/*
 * Tests the Grim Reaper skull in a three-player lobby. Kills reap souls, which are shared by
 * message, and turns start with temp HP. Bonepiles fill Embrace, which is paid out as Soul
 * Contracts. Swapping in the Reaper revives dead teammates under a Shroud and binds a Ferryman
 * stack to each one. Harvest messages and Soul Contract target players. The other players are
 * observed through their message and card lists.
 */
package velbezo.powers.custompowers.skulls;

import com.evacipated.cardcrawl.mod.stslib.fields.creatures.TempHPField;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import host.Play;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.NetworkMessage;
import velbezo.powers.custompowers.Embrace;
import velbezo.powers.custompowers.Ferryman;
import velbezo.powers.custompowers.Shroud;
import velbezo.powers.custompowers.Souls;
import velbezo.util.CustomActions.itemstuff.SetEffectFields;

import static org.junit.jupiter.api.Assertions.*;

/** Grim Reaper with players 3, a Louse of 5 HP and a Slime of 30; Hunter's Gift puts the Grim Reaper in the deck, from where it can be swapped in. */
class GrimReaperTest extends Play {
    @BeforeEach
    void lobby() {
        run("players 3", "monster Louse 5", "monster Slime 30");
    }

    /**
     * On the first call the deck is empty, so Hunter's Gift adds the Reaper at offer index 4. On
     * later calls the helper swaps to Gene first, so the Reaper swap starts from another skull.
     */
    private static void swapInTheReaper() {
        if (p().masterDeck.isEmpty()) run("relic skulmod:HuntersGift", "choose 4");
        else swapTo("GeneSkull");
        swapTo("GrimReaperSkull");
    }

    private static int ferryman() {
        // Returns 0 when the Ferryman power is absent, so a stack count can be asserted across its
        // removal.
        return p().hasPower(Ferryman.POWER_ID) ? p().getPower(Ferryman.POWER_ID).amount : 0;
    }

    @Test
    void attacksThatKillReapASoulSharedWithTheTeamAndTurnsStartWithTempHpFromMissingHealth() {
        run("hand velbezo:GrimReaperSkull", "play 0", "hand velbezo:Excalibur", "play 0 1");
        assertFalse(p().hasPower(Souls.POWER_ID));
        // Excalibur on the Slime of 30 kills nothing, so no soul is reaped and nothing is sent.
        assertTrue(other(2).messages.isEmpty());
        run("hand velbezo:Excalibur", "play 0 0");
        assertEquals(1, (int) SetEffectFields.ReaperKills.get(p()));
        assertEquals(1, p().getPower(Souls.POWER_ID).amount);
        // The Louse of 5 dies; the soul adds 2 max HP, 70 to 72, and is sent to both other
        // players.
        assertEquals(72, p().maxHealth);
        assertEquals("SkulSoul", other(2).messages.get(0).request);
        assertEquals("SkulSoul", other(3).messages.get(0).request);
        p().currentHealth = 30;
        String out = run("end");
        // With 30 of 72 HP, turn start gives 3 temp HP, after the monster's hit of 6 has already
        // landed (24/72).
        assertEquals(3, (int) TempHPField.tempHp.get(p()), out);
        assertTrue(out.contains("hp=24/72 block=0 temp=3"), out);
        assertTrue(run("end").contains("hp=21/72 block=0 temp=4"), "the temp HP took 3 of the 6, then 51 missing give 4");
        p().currentHealth = 72;
        assertTrue(run("win").contains("hp=70/70"), "the soul's 2 max HP leave at the victory, and the HP above it with them");
        // A new fight shows no temp HP left over from the last one.
        assertFalse(run("monster Louse 20").contains("temp="), "temp HP lasts one combat");
    }

    @Test
    void bonepileEmbracesAndEachFullFifteenGivesEveryOtherLivingPlayerASoulContract() {
        swapInTheReaper();
        // Player 3 is killed first, so only player 2 counts as a living other for the contract.
        run("kill p3", "msg 2 SkulBonepile 14");
        assertEquals(14, p().getPower(Embrace.POWER_ID).amount);
        assertTrue(other(2).cards.isEmpty());
        run("msg 2 SkulBonepile 1");
        assertFalse(p().hasPower(Embrace.POWER_ID));
        // The 15th bonepile point consumes Embrace and sends one Soul Contract to player 2's hand,
        // while the dead player 3 gets none.
        assertEquals("velbezo:SoulContract", other(2).cards.get(CardGroup.CardGroupType.HAND).get(0).cardID);
        assertTrue(other(3).cards.isEmpty());
    }

    @Test
    void swapRevivesDeadTeammatesUnderAShroudAndTheFerrymanBoundToThemLastsWhileTheyStay() {
        run("kill p2");
        swapInTheReaper();
        assertEquals(P2PPlayer.HealthStatus.ALIVE, other(2).healthStatus);
        assertTrue(other(2).hasPower(Shroud.POWER_ID));
        // Only player 2 was dead, so player 3 is not revived.
        assertEquals(0, other(3).revives);
        run("hand velbezo:Excalibur", "play 0 p2");
        // The revived player's entity is at 1 HP; an Excalibur on it hits without killing, and the
        // Ferryman holds one stack for that player.
        assertEquals(1, other(2).GetEntity().currentHealth);
        assertEquals(1, ferryman());
        run("kill 0", "end");
        // Two monster hits of 6 each take the player from 70 to 58.
        assertEquals(58, p().currentHealth);
        P2PManager.disconnect(other(3));
        // A disconnected player who was never revived does not touch the Ferryman.
        assertEquals(1, ferryman());
        run("kill p2");
        assertEquals(0, ferryman());
        swapInTheReaper();
        assertEquals(1, ferryman());
        P2PManager.disconnect(other(2));
        run("state");
        // Disconnecting the revived player also removes its stack, once state runs.
        assertEquals(0, ferryman());
    }

    @Test
    void aFerrymanStackedForTwoRevivedTeammatesLosesAStackForEachOfThem() {
        run("kill p2", "kill p3");
        swapInTheReaper();
        // Each revived teammate adds one stack, and each one's death removes one.
        assertEquals(2, ferryman());
        run("kill p3");
        assertEquals(1, ferryman());
        run("kill p2");
        assertEquals(0, ferryman());
    }

    @Test
    void aHarvestIsNeverWorkedOutSoTheFerrymanLeavesItWhole() {
        run("kill p2");
        swapInTheReaper();
        run("msg 2 SkulHarvestPlayer 3");
        // The harvest's 3 comes off this player in full, 70 to 67, even with the Ferryman active.
        assertEquals(67, p().currentHealth);
        assertEquals(6, p().currentBlock);
        assertEquals(4, other(2).GetEntity().currentHealth);
    }

    @Test
    void underAShroudNoDamageLandsAndBlockGoesToTheReaperUntilTheReaperDies() {
        // The Shroud binds this player to player 2's entity; it is applied through the queue,
        // which the following run drains.
        AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(p(), p(), new Shroud(p(), other(2).GetEntity(), 0)));
        run("end", "msg 3 SkulFortress 5");
        p().addBlock(3);
        assertEquals(70, p().currentHealth);
        // Under the Shroud the monsters' hits do not land, and the block this player gains is sent
        // to player 2 instead of kept.
        assertEquals(0, p().currentBlock);
        assertEquals(2, other(2).messages.size());
        assertEquals(5, other(2).messages.get(0).object);
        // Player 2 receives the forwarded block in order: 5 from the remote Fortress first, then 3
        // from addBlock.
        assertEquals(3, other(2).messages.get(1).object);
        assertEquals("SkulFortress", other(2).messages.get(1).request);
        run("kill p3");
        // The death of a player other than the bound one leaves the Shroud in place.
        assertTrue(p().hasPower(Shroud.POWER_ID));
        run("kill p2", "msg 3 SkulFortress 5");
        assertFalse(p().hasPower(Shroud.POWER_ID));
        // Once the bound player dies the Shroud goes, and the next Fortress is kept as 5 block.
        assertEquals(5, p().currentBlock);
    }

    @Test
    void soulContractHarvestsTheTargetedPlayerAndAFadingHarvestedPlayerCountsTheWholeHit() {
        run("hand velbezo:SoulContract", "play 0 0");
        // A Soul Contract aimed at a monster sends no harvest message.
        assertTrue(other(2).messages.isEmpty() && other(3).messages.isEmpty());
        run("hand velbezo:SoulContract", "play 0 p3");
        NetworkMessage sent = other(3).messages.get(0);
        assertEquals("SkulHarvestPlayer", sent.request);
        assertEquals(6, sent.object);
        assertEquals(1, (int) sent.senderID);
        assertTrue(other(2).messages.isEmpty());
        other(3).GetEntity().currentHealth = 20;
        p().currentHealth = 7;
        p().currentBlock = 4;
        run("msg 3 SkulHarvestPlayer 6");
        // The 4 block takes 4 of the 6 and 2 reach health, so 7 becomes 5. The harvesting player
        // still gains the whole 6, 20 to 26.
        assertEquals(5, p().currentHealth);
        assertEquals(26, other(3).GetEntity().currentHealth);
        assertEquals(12, p().currentBlock);
    }
}
