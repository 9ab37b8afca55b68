/*
 * Sets up a three-player lobby against a 20 HP louse before each test. Each test then sends skull
 * requests as another player through Play's run commands and checks the effect on the local
 * player, the enemy, the hand and the mod's static counters and flags. The text that run returns
 * is also matched, for the gamble count and the hand listing. The first test also feeds
 * NetworkMessages straight into P2PMessageAnalyzer and steps the action queue by hand, so it can
 * see the chained flags between single actions rather than only after the queue has emptied.
 */
package velbezo.util.SkulNetworkMessages;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import host.Play;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import skulmod.util.CustomActions.SkullActions.ChooseASkull;
import spireTogether.network.P2P.P2PMessageAnalyzer;
import spireTogether.util.NetworkMessage;
import velbezo.VelbeZoMod;
import velbezo.cards.power.skulls.AlchemistSkull;
import velbezo.util.CustomActions.itemstuff.SetEffectFields;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** Messages from other players, fed in with the console's msg command (players 3, a monster of 20 HP). */
class SkulAnalyzerTest extends Play {
    @BeforeEach
    void lobby() {
        run("players 3", "monster Louse 20");
    }

    @Test
    void gambleAndFortressSetTheirChainedFlagOnlyWhileTheyResolve() {
        // Once run to the end, both requests leave their flags cleared, and the fortress amount of
        // 5 shows up as block.
        assertTrue(run("msg 2 SkulGamble 2", "msg 2 SkulFortress 5").contains("gambles=2"));
        assertEquals(5, p().currentBlock);
        assertFalse(VelbeZoMod.ChainedGamble || VelbeZoMod.ChainedFortress);
        P2PMessageAnalyzer.AnalyzeMessage(new NetworkMessage("SkulGamble", 2, 2));
        P2PMessageAnalyzer.AnalyzeMessage(new NetworkMessage("SkulFortress", 5, 2));
        // Takes each action off the head of the queue and updates it once, then records whether
        // each chained flag is up and the current block. The expected trace has the gamble flag up
        // for two actions and down on the third. The fortress flag is then up for three actions,
        // during which block goes from 5 to 10 (this fortress of 5 on top of the first run's 5),
        // and it is down on the sixth.
        StringBuilder seen = new StringBuilder();
        for (List<AbstractGameAction> q = AbstractDungeon.actionManager.actions; !q.isEmpty(); ) {
            q.remove(0).update();
            seen.append(VelbeZoMod.ChainedGamble ? 'G' : '-').append(VelbeZoMod.ChainedFortress ? 'F' : '-')
                    .append(p().currentBlock).append(' ');
        }
        assertEquals("G-5 G-5 --5 -F5 -F10 --10 ", seen.toString());
    }

    @Test
    void soulAddsAKillAndASoul() {
        run("msg 2 SkulSoul");
        // One SkulSoul message gives one reaper kill and one Soul; the player's max HP is checked
        // as well.
        assertEquals(1, (int) SetEffectFields.ReaperKills.get(p()));
        assertEquals(1, power("velbezo:Souls"));
        assertEquals(72, p().maxHealth);
    }

    @Test
    void harvestHitsFromTheSendersEntityWhichHeals() {
        // Both teammates start at 40 HP so that any healing shows: only the sender, player 3, goes
        // up by the 4 sent (40 to 44), while player 2 stays at 40.
        other(2).GetEntity().currentHealth = 40;
        other(3).GetEntity().currentHealth = 40;
        run("msg 3 SkulHarvestPlayer 4");
        assertEquals(66, p().currentHealth);
        assertEquals(8, p().currentBlock);
        assertEquals(44, other(3).GetEntity().currentHealth);
        assertEquals(40, other(2).GetEntity().currentHealth);
    }

    @Test
    void kingDrawCountsForTheTeamAndGivesManaOnlyUnderTheKingUntilCapped() {
        // With Excalibur in hand but no skull chosen, a team draw gives no ManaPower at all (read
        // as -1).
        run("hand velbezo:Excalibur", "msg 2 SkulKingDraw 1");
        assertEquals(-1, power("velbezo:ManaPower"));
        // After the swap takes option 2, two more draws give 2 mana. They also lift Excalibur's
        // base damage to 9: the team's 3 draws this turn (1 + 2) on top of 6.
        run("msg 2 SkulSwap", "choose 2", "msg 2 SkulKingDraw 2");
        assertEquals(2, power("velbezo:ManaPower"));
        assertEquals(9, p().hand.group.get(0).baseDamage);
        // Worked cap: 2 + 98 reaches 100 mana and the next 5 add none, while the team draw count
        // keeps every draw: 1 + 2 + 98 + 5 = 106.
        run("msg 2 SkulKingDraw 98", "msg 2 SkulKingDraw 5");
        assertEquals(100, power("velbezo:ManaPower"));
        assertEquals(106, VelbeZoMod.TeamDrawnThisTurn);
    }

    @Test
    void vivianGivesAnExcalibur() {
        run("msg 2 SkulVivian");
        assertEquals("velbezo:Excalibur", p().hand.group.get(0).cardID);
    }

    @Test
    void swapChoosesASkullAndBonepilesGrantTheActiveSkullsBonepile() {
        // Before any skull is chosen, neither bonepile message adds a power.
        run("msg 2 SkulBonepile 2", "msg 2 HeroSkulBonpile");
        assertTrue(p().powers.isEmpty());
        // Option 6 makes the Alchemist the active skull. Concoct then reads 2, and one more pair
        // of bonepile messages raises it by 3, to 5.
        run("msg 2 SkulSwap", "choose 6");
        assertTrue(ChooseASkull.ActiveSkull instanceof AlchemistSkull);
        assertEquals(0, power("velbezo:AlchemistPower"));
        assertEquals(2, power("velbezo:ConcoctPower"));
        run("msg 2 SkulBonepile 2", "msg 2 HeroSkulBonpile");
        assertEquals(5, power("velbezo:ConcoctPower"));
    }

    @Test
    void usedPotionBuffsTheAlchemistOnly() {
        // Without the Alchemist held, a potion message adds nothing; once it is chosen, one Fire
        // and one Block potion, from players 2 and 3, give 2.
        run("msg 2 SkulUsedPotion Fire");
        assertTrue(p().powers.isEmpty());
        run("msg 2 SkulSwap", "choose 6", "msg 2 SkulUsedPotion Fire", "msg 3 SkulUsedPotion Block");
        assertEquals(2, power("velbezo:AlchemistPower"));
    }

    @Test
    void backswingAndAssassinHitAnEnemyAsThorns() {
        // The louse goes from 20 to 13: 3 from player 2's backswing plus 4 from the assassin. The
        // backswing sent as player 9, who is not in this three-player lobby, deals nothing.
        run("msg 2 SkulBackswing 3", "msg 9 SkulBackswing 3", "msg 2 SkulAssassin 4");
        assertEquals(13, m(0).currentHealth);
    }

    @Test
    void recruitOrdersTheComrades() {
        // Plays the Comrade System card and takes option 1 before the recruit message, which then
        // ends in 5 Vigor.
        run("hand velbezo:ComradeSystem", "play 0", "choose 1", "msg 2 SkulRecruit");
        assertEquals(5, power("Vigor"));
    }

    @Test
    void theTeamsDrawsCountForThisTurnOnlyWhateverSkullIsHeld() {
        // No skull is chosen here: 3 team draws still raise Excalibur from 6 to 9, and ending the
        // turn resets the count, so it is back to 6.
        assertTrue(run("msg 2 SkulVivian", "msg 2 SkulKingDraw 3").contains("hand: 0:Excalibur(9)"));
        assertTrue(run("end").contains("hand: 0:Excalibur(6)"));
    }

    @Test
    void anotherRequestNameChangesNothing() {
        // A request name one letter off a known one leaves the whole state printout unchanged.
        String before = run("state");
        assertEquals(before, run("msg 2 SkulGambles 2"));
    }
}
