/*
 * Copies Momentum gains to a dance partner. After MomentumPower stacks or is first applied, the
 * local player's powers are scanned for a DancingPartnerLeaderPower that has a follower. The
 * follower receives a MomentumPower of the leader power's amount, and peers are told the
 * follower's player id. A static flag can suppress one such relay and is cleared at the end of
 * every call.
 */
package bradaVex.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PManager;

import theUnchainedMod.powers.MomentumPower;

import bradaVex.powers.DancingPartnerLeaderPower;

public class DancingPartnerMomentumPatch {
    /**
     * When true, the next relay is skipped. The helper always resets the flag to false, so it
     * suppresses only one call.
     */
    public static boolean momentumGivenOverDancingPartner = false;
    public static String NextMomentumReceivedFromDancingPartner = "NextMomentumReceivedFromDancingPartner";

    @SpirePatch2(
            clz = MomentumPower.class,
            method = "stackPower",
            requiredModId = "TheUnchainedMod", optional = true
    )
    public static class StackPower {
        /**
         * ModTheSpire runs the method named Postfix after stackPower returns.
         */
        public static void Postfix() {
            AddMomentumToOtherPlayerThroughDancingPartner();
        }
    }

    @SpirePatch2(
            clz = MomentumPower.class,
            method = "onInitialApplication",
            requiredModId = "TheUnchainedMod", optional = true
    )
    public static class onInitialApplication {
        /**
         * The first application goes through the same relay as stacking, so both ways of gaining
         * Momentum are copied.
         */
        public static void Postfix() {
            AddMomentumToOtherPlayerThroughDancingPartner();
        }
    }

    public static void AddMomentumToOtherPlayerThroughDancingPartner() {
        AbstractPlayer p = AbstractDungeon.player;
        for (AbstractPower pwr : p.powers) {
            if (pwr instanceof DancingPartnerLeaderPower) {
                DancingPartnerLeaderPower d = (DancingPartnerLeaderPower)pwr;
                if (d.FollowerPartner != null && !momentumGivenOverDancingPartner) {
                    // FollowerPartner must be a CharacterEntity, or this cast throws. The message
                    // carries the follower's playerID as text.
                    P2PManager.SendData(NextMomentumReceivedFromDancingPartner, String.valueOf(((CharacterEntity)d.FollowerPartner).playerID));
                    // The amount given comes from the leader power's amount, not from the Momentum
                    // that was just gained.
                    d.FollowerPartner.addPower(new MomentumPower(p, d.amount));
                }
            }
        }
        // This reset runs whether or not a relay happened.
        momentumGivenOverDancingPartner = false;
    }
}
