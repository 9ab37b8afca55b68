/*
 * These tests check the relay, relayed damage, momentum and partner powers, relics and cards when
 * other players are present. Each test builds its state with console commands and fakes incoming
 * network traffic with "msg N Name args". relay reads the count that RelayHelpers.currentRelay
 * keeps for a creature. messages pulls the names of messages queued to one other player out of
 * that player's state text. The assertions compare the local player's health, relay and powers
 * with what was sent to players 2, 3 and 4.
 */
package bradaVex;

import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;
import host.Play;
import org.junit.jupiter.api.Test;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;
import theUnchainedMod.patches.RelayHelpers;
import theUnchainedMod.powers.MomentumPower;

import java.util.ArrayList;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;

/** Relay and partner content, as the chain character with other players (players 3 unless said). */
class RelayAndPartnersTest extends Play {
    private static int relay(AbstractCreature c) {
        return RelayHelpers.currentRelay.get(c);
    }

    /**
     * The 10 skips the text "messages=[" itself. The slice ends at "] potions", so it depends on
     * that field order in P2PPlayer's text, and an empty queue gives "".
     */
    private static String messages(int id) {
        String s = other(id).toString();
        return s.substring(s.indexOf("messages=[") + 10, s.indexOf("] potions"));
    }

    @Test
    void tetheredHeartSendsItsShareToThePartnerButNotRelayThatCameOverTheHeart() {
        run("unchained", "players 3", "monster Louse 20");
        // With Tethered Heart at 30 and partner p2, the local player still keeps all relay
        // received. Player 2 gets 30 percent of it, 2 out of 7 and 3 out of 10, and both other
        // players are told that the next relay comes from the heart partner.
        run("power bradaVex.powers.TetheredHeartPower 30 me p2");
        run("msg 3 MultiplayerGainRelayAction 7");
        assertEquals(7, relay(p()));
        assertEquals("NextRelayReceivedFromHeartPartner=2 MultiplayerGainRelayAction=2", messages(2));
        assertEquals("NextRelayReceivedFromHeartPartner=2", messages(3));
        // This flag names player 3, not the local player, so the 10 relay from player 2 still
        // sends a share of 3.
        run("msg 2 NextRelayReceivedFromHeartPartner \"3\"", "msg 2 MultiplayerGainRelayAction 10");
        assertEquals(17, relay(p()));
        assertTrue(messages(2).endsWith("MultiplayerGainRelayAction=2 NextRelayReceivedFromHeartPartner=2 MultiplayerGainRelayAction=3"));
        other(2).messages.clear();
        // This flag names the local player (1), so the next relay is treated as coming over the
        // heart, and no share goes back.
        run("msg 2 NextRelayReceivedFromHeartPartner \"1\"", "msg 2 MultiplayerGainRelayAction 10");
        assertEquals(27, relay(p()));
        assertEquals("", messages(2));
        // The flag lasts for one relay only: the next 10, from player 3, sends a share again.
        run("msg 3 MultiplayerGainRelayAction 10");
        assertEquals("NextRelayReceivedFromHeartPartner=2 MultiplayerGainRelayAction=3", messages(2));
        p().powers.clear();
        other(2).messages.clear();
        other(3).messages.clear();
        // Without a partner the heart keeps the relay, so the total goes from 37 to 47, and
        // nothing is sent.
        run("power bradaVex.powers.TetheredHeartPower 30");
        run("msg 3 MultiplayerGainRelayAction 10");
        assertEquals(47, relay(p()));
        assertEquals("", messages(2) + messages(3));
    }

    @Test
    void dancingPartnerGivesTheFollowerTheLeadersAmountOnEachMomentumGainButNotOnMomentumFromThePartner() {
        run("unchained", "players 3", "monster Louse 20");
        // The leader's amount of 2 is sent to partner p2 on every momentum gain, whatever size the
        // gain is. That is why the gains of 1 and 3 both give player 2 a Momentum of 2, while the
        // local amount stacks to 4.
        run("power bradaVex.powers.DancingPartnerLeaderPower 2 me p2");
        run("power theUnchainedMod.powers.MomentumPower 1");
        run("power theUnchainedMod.powers.MomentumPower 3");
        assertEquals(4, p().getPower(MomentumPower.POWER_ID).amount);
        assertEquals("theUnchainedMod:MomentumPower:2 theUnchainedMod:MomentumPower:2", powers(other(2)));
        assertEquals("NextMomentumReceivedFromDancingPartner=2 NextMomentumReceivedFromDancingPartner=2", messages(3));
        // After a "1" flag from player 2, the next momentum gain counts as coming from the partner
        // and sends nothing. The gain after that sends again.
        run("msg 2 NextMomentumReceivedFromDancingPartner \"1\"");
        run("power theUnchainedMod.powers.MomentumPower 1");
        assertEquals(5, p().getPower(MomentumPower.POWER_ID).amount);
        assertEquals(2, other(2).powers.size());
        run("power theUnchainedMod.powers.MomentumPower 1");
        assertEquals(3, other(2).powers.size());
    }

    @Test
    void masochismIdolHoldersSoakTheLocalPlayersHitsWithTheirRelayInTurn() {
        run("unchained", "players 4", "monster Louse 20");
        run("relic bradaVex:MasochismIdol p2", "relic bradaVex:MasochismIdol p4");
        // Each of players 2, 3 and 4 receives relay from a Give Relay card.
        for (int k = 2; k <= 4; k++) run("hand theUnchainedMod:GiveRelay", "play 0 p" + k);
        run("end");
        // The Louse's hit is soaked first by player 2's relay and then by player 4's, so the local
        // player keeps 70 health.
        assertEquals(70, p().currentHealth);
        assertEquals("0 5 4", relays()); // 5 then 1 of the 6; player 3 holds no idol
        run("hand theUnchainedMod:KeepDistance");
        // The Keep Distance that was just added is the last card in hand. In that turn's end,
        // neither health nor relay changes.
        run("play " + (p().hand.size() - 1), "end");
        assertEquals("0 5 4", relays());
        run("end");
        // This time player 4's last 4 relay soaks 4 of the hit, and the other 2 reach the local
        // player: 70 - 2 = 68.
        assertEquals(68, p().currentHealth);
        assertEquals("0 5 0", relays());
    }

    private static String relays() {
        return relay(other(2).GetEntity()) + " " + relay(other(3).GetEntity()) + " " + relay(other(4).GetEntity());
    }

    @Test
    void arcaneReversalSendsRelayedDamageToARandomEnemyInstead() {
        // Without the power, 5 relayed damage from player 2 lands on the local player.
        run("unchained", "players 2", "monster Louse 20", "monster Louse 30", "msg 2 MultiplayerGainRelayedDamageAction 5");
        assertEquals(65, p().currentHealth);
        run("power bradaVex.powers.ArcaneReversalPower 0");
        run("msg 2 MultiplayerGainRelayedDamageAction 5");
        assertEquals(65, p().currentHealth);
        // With Arcane Reversal, the next 5 go to one of the two Louses instead, so their total of
        // 50 falls to 45.
        assertEquals(45, m(0).currentHealth + m(1).currentHealth);
    }

    @Test
    void demonicBargainGivesTheChosenPlayerRelayedDamageEnergyAndDrawsAndTheNetworkSendsAreAppliedLocally() {
        run("unchained", "players 3", "monster Louse 20", "hand bradaVex:DemonicBargain");
        assertEquals("can't target that with Demonic Bargain", run("play 0 0"));
        // Demonic Bargain can only target players. Player 2 gets one energy, one draw and 15
        // relayed damage, and player 3 gets nothing.
        run("play 0 p2");
        assertTrue(other(2).toString().contains("energy=1 draws=1"));
        assertEquals("MultiplayerGainRelayedDamageAction=15", messages(2));
        assertEquals("", messages(3));
        // When player 2's sends come back in, they are applied here: 15 damage (70 to 55) and 7
        // relay.
        run("msg 2 MultiplayerGainRelayedDamageAction 15", "msg 2 MultiplayerGainRelayAction 7");
        assertEquals(55, p().currentHealth);
        assertEquals(7, relay(p()));
    }

    @Test
    void spaghettiArmsTurnsNormalDamageFromItsHolderIntoBlockForTheTarget() {
        run("unchained", "monster Louse 20");
        run("power bradaVex.powers.SpaghettiArmsPower 0 0");
        // The Louse holds Spaghetti Arms, so its attack at the end of the turn does no damage to
        // the local player.
        run("end");
        assertEquals(70, p().currentHealth);
        // THORNS damage is not the normal kind the power changes, so these 5 get through once the
        // state command lets the queued action resolve.
        AbstractDungeon.actionManager.addToBottom(new DamageAction(p(), new DamageInfo(m(0), 5, DamageInfo.DamageType.THORNS)));
        run("state");
        assertEquals(65, p().currentHealth);
        run("power bradaVex.powers.SpaghettiArmsPower 0 me");
        // With the power on the local player, Swirl gives the Louse 4 block instead of taking 4 of
        // its health.
        run("hand theUnchainedMod:Swirl", "play 0 0");
        assertEquals(20, m(0).currentHealth);
        assertEquals(4, m(0).currentBlock);
    }

    @Test
    void rehearsalCountsSwirlsInHandAndGivesARandomPlayerAShowstopperWithThatManyHits() {
        run("unchained", "players 3", "monster Louse 40", "hand bradaVex:Rehearsal", "hand theUnchainedMod:Swirl", "play 1 0");
        AbstractCard r = p().hand.group.get(0);
        // The description counts the Swirls played and changes to the plural at 2, and magicNumber
        // holds the same count.
        assertTrue(r.rawDescription.endsWith("(!M! Swirl played.)"));
        run("hand theUnchainedMod:Swirl", "play 1 0");
        assertTrue(r.rawDescription.endsWith("(!M! Swirls played.)"));
        assertEquals(2, r.magicNumber);
        run("play 0");
        ArrayList<NetworkCard> sent = new ArrayList<>();
        // This gathers every card group sent to players 2 and 3. Exactly one card must have gone
        // out, to whichever player was picked.
        for (int id = 2; id <= 3; id++) other(id).cards.values().forEach(sent::addAll);
        assertEquals(1, sent.size());
        assertEquals(2, sent.get(0).baseMagicNumber);
        // The sent card is rebuilt locally and played. With its 2 hits it takes the Louse from 40
        // to 16, 24 damage.
        p().hand.addToTop(sent.get(0).ToStandard());
        run("play 0 0");
        assertEquals(16, m(0).currentHealth);
        run("players 1", "hand bradaVex:Rehearsal", "play 0");
        assertEquals(3, p().exhaustPile.size());
    }

    @Test
    void upgradeDeepCutDamageRaisesTheCardWithThatUuidAndExtensionSendsItsOwn() {
        run("unchained", "players 2", "monster Louse 40", "hand bradaVex:Extension");
        AbstractCard ext = p().hand.getTopCard();
        // Only the message carrying Extension's own uuid raises its damage. The random uuid
        // matches no card.
        run("msg 2 UpgradeDeepCutDamage " + ext.uuid, "msg 2 UpgradeDeepCutDamage " + UUID.randomUUID());
        assertEquals(9, ext.baseDamage);
        run("play 0 0");
        assertEquals(31, m(0).currentHealth);
        // Playing it deals 9 (40 to 31), raises its damage by 3 to 12, and sends its own uuid to
        // player 2.
        assertEquals(12, ext.baseDamage);
        assertEquals("UpgradeDeepCutDamage=" + ext.uuid, messages(2));
    }

    @Test
    void tradeOfferKeepDistanceAndBaguazhangNeverTargetAnAlly() {
        run("unchained", "players 2", "monster Louse 40");
        for (String c : new String[]{"TradeOffer", "KeepDistance", "Baguazhang"}) {
            // Each of these three is refused on the ally, then played on the Louse, which leaves
            // the hand empty. Swirl, by contrast, may hit player 2.
            assertTrue(run("hand theUnchainedMod:" + c, "play 0 p2").startsWith("can't target"), c);
            run("play 0 0");
            assertTrue(p().hand.isEmpty(), c);
        }
        run("hand theUnchainedMod:Swirl", "play 0 p2");
        assertEquals(46, other(2).GetEntity().currentHealth);
    }

    private static String powers(P2PPlayer pl) {
        StringBuilder b = new StringBuilder();
        for (AbstractPower pw : pl.powers) b.append(pw.ID).append(':').append(pw.amount).append(' ');
        return b.toString().trim();
    }
}
