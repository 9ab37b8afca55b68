/*
 * Covers the Unknown King skull in a three-player lobby. The swap gives Vivian until mana is
 * capped and Excalibur after that. Each draw adds mana and sends a SkulKingDraw message. A
 * bonepile sends an Arthurian Light to a teammate's draw pile, or to a hand once mana is capped.
 * The helpers count sent requests and pull a received Light out of the other players' card lists.
 */
package velbezo.powers.custompowers.skulls;

import com.megacrit.cardcrawl.cards.CardGroup;
import host.Play;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.util.NetworkMessage;
import velbezo.powers.custompowers.ManaPower;

import java.util.ArrayList;

import static org.junit.jupiter.api.Assertions.*;

/** Unknown King with players 3 and a Louse of 40 HP. */
class UnknownKingTest extends Play {
    @BeforeEach
    void lobby() {
        run("players 3", "monster Louse 40");
    }

    private static int mana() {
        // Returns 0 when the power is absent.
        return p().hasPower(ManaPower.POWER_ID) ? p().getPower(ManaPower.POWER_ID).amount : 0;
    }

    /**
     * Counts how many messages of one request type a given player received.
     */
    private static long sent(int player, String request) {
        return other(player).messages.stream().filter(m -> m.request.equals(request)).count();
    }

    /** The Arthurian Light that a bonepile sent to one of the others, and the pile it went to. */
    private static String arthurianLight() {
        // The scan copies each list so the found card can be removed inside the loop. Removing it
        // lets the next call find only a newer Light. The method returns null when no other player
        // holds one.
        for (int id = 2; id <= 3; id++)
            for (CardGroup.CardGroupType g : other(id).cards.keySet())
                for (NetworkCard c : new ArrayList<>(other(id).cards.get(g)))
                    if (c.cardID.equals("velbezo:ArthurianLight")) {
                        other(id).cards.get(g).remove(c);
                        return g.name();
                    }
        return null;
    }

    @Test
    void drawsFeedManaAndTheSwapGivesVivianUntilManaIsCappedThenExcalibur() {
        swapTo("UnknownKingSkull");
        assertEquals("velbezo:Vivian", p().hand.getTopCard().cardID);
        run("play 0");
        assertEquals("velbezo:Excalibur", p().hand.getTopCard().cardID);
        // Playing Vivian gives Excalibur and sends one SkulVivian to each other player.
        assertEquals(1, sent(2, "SkulVivian"));
        assertEquals(1, sent(3, "SkulVivian"));
        run("msg 2 SkulBonepile 1");
        assertEquals("DRAW_PILE", arthurianLight());
        run("end");
        assertEquals(2, p().hand.size());
        // Ending the turn draws 2, and each draw adds 1 mana and sends one SkulKingDraw.
        assertEquals(2, mana());
        assertEquals(2, sent(2, "SkulKingDraw"));
        assertEquals(8, p().hand.group.get(0).damage);
        run("msg 3 SkulKingDraw 98", "msg 2 SkulBonepile 1");
        // A remote draw of 98 brings mana from 2 to 100, the cap, so the next bonepile Light goes
        // to a hand.
        assertEquals(100, mana());
        assertEquals("HAND", arthurianLight());
        swapTo("GeneSkull");
        swapTo("UnknownKingSkull");
        // With mana capped, swapping away and back gives Excalibur instead of Vivian.
        assertEquals("velbezo:Excalibur", p().hand.getTopCard().cardID);
        run("end");
        assertEquals(100, mana());
        // At the cap, mana stays at 100, but each card drawn still sends a message, so player 2
        // has 2 plus the hand size.
        assertEquals(2 + p().hand.size(), sent(2, "SkulKingDraw"));
    }

    @Test
    void aloneTheBonepileLightGoesIntoTheDrawPileUntilCappedThenToHand() {
        // "players 1" leaves no teammates, so the bonepile Light goes to this player's own piles.
        run("players 1");
        swapTo("UnknownKingSkull");
        run("play 0", "msg 2 SkulBonepile 1");
        assertEquals(1, p().drawPile.size());
        run("msg 2 SkulKingDraw 100", "msg 2 SkulBonepile 1");
        assertEquals("velbezo:ArthurianLight", p().hand.getTopCard().cardID);
        // Once mana is capped, the Light goes to the hand and the draw pile keeps its 1.
        assertEquals(1, p().drawPile.size());
    }
}
