/*
 * Covers the alchemy chain. The Alchemist swap gives a flask and 2 Concoct. Bonepiles add Concoct,
 * and each full 10 is turned into an Experimentation card. Experimentation hands a random flask
 * either to the player or to a targeted player's entity. Remote used-potion messages raise the
 * Alchemist power.
 */
package velbezo.powers.custompowers;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.screens.CardChoice;
import host.Play;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ConcoctTest extends Play {
    @Test
    void alchemistSwapGivesAFlaskAndConcoctTwoAndItsBonepileOneUntilTenMakesExperimentation() {
        run("monster Louse 40", "msg 2 SkulSwap");
        int i = 0;
        while (!CardChoice.pending.options.get(i).cardID.equals("velbezo:AlchemistSkull")) i++;
        run("choose " + i);
        assertTrue(p().potions.get(0).ID.endsWith("Flask"));
        assertEquals(2, p().getPower(ConcoctPower.POWER_ID).amount);
        run("msg 2 SkulBonepile 7");
        // A bonepile of 7 adds 7 Concoct, so 2 becomes 9.
        assertEquals(9, p().getPower(ConcoctPower.POWER_ID).amount);
        run("msg 2 SkulBonepile 1");
        // The next 1 reaches 10; the power leaves and an Experimentation card goes to the hand.
        assertFalse(p().hasPower(ConcoctPower.POWER_ID));
        assertEquals("velbezo:Experimentation", p().hand.getTopCard().cardID);
        run("msg 2 SkulUsedPotion velbezo:IgnitionFlask", "msg 3 SkulUsedPotion Fire");
        // Each of the two remote used-potion messages, one for a flask and one for another potion,
        // adds 1 Alchemist.
        assertEquals(2, p().getPower("velbezo:AlchemistPower").amount);
    }

    @Test
    void aFirstApplicationOfTwentyThreeMakesTwoCardsAndKeepsThree() {
        run("monster Louse 40");
        // Applying the power directly queues the action, so "state" is run to let the queue
        // resolve before the checks.
        AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(p(), p(), new ConcoctPower(p(), 23)));
        run("state");
        // 23 holds two full tens, which makes two cards and keeps the remainder of 3.
        assertEquals(2, p().hand.size());
        assertEquals(3, p().getPower(ConcoctPower.POWER_ID).amount);
    }

    @Test
    void experimentationGivesARandomFlaskToThePlayerOrToTheTargetedPlayersEntity() {
        run("players 2", "monster Louse 40", "hand velbezo:Experimentation", "play 0 p2");
        assertTrue(p().potions.isEmpty());
        assertTrue(other(2).GetEntity().potions.get(0).ID.endsWith("Flask"));
        run("hand velbezo:Experimentation", "play 0 0");
        assertTrue(p().potions.get(0).ID.endsWith("Flask"));
    }
}
