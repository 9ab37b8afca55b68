/*
 * After a GainRelayAction gives relay to the local player, each TetheredHeartPower on that player
 * with a muse partner forwards a share over P2P. Each such power first broadcasts the partner's
 * player ID, then sends that partner amount percent of the relay gained. The static flag
 * relayGivenOverTetheredHeart, when set, suppresses forwarding for the next such update. It is
 * then cleared.
 */
package bradaVex.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PManager;

import theUnchainedMod.actions.GainRelayAction;

import bradaVex.powers.TetheredHeartPower;

public class MultiplayerRelayPatch {
    /**
     * One-shot flag, cleared only at the end of a Postfix run whose target is the local player.
     */
    public static boolean relayGivenOverTetheredHeart = false;
    /**
     * Message keys sent through P2PManager; each value equals its field name.
     */
    public static String NextRelayReceivedFromHeartPartner = "NextRelayReceivedFromHeartPartner";
    public static String MultiplayerGainRelayAction = "MultiplayerGainRelayAction";
    public static String MultiplayerGainRelayedDamageAction = "MultiplayerGainRelayedDamageAction";

    @SpirePatch2(
            clz = GainRelayAction.class,
            method = "update",
            optional = true,
            requiredModId = "TheUnchainedMod"
    )
    public static class GivePercentageOfRelayToPlayer {
        public GivePercentageOfRelayToPlayer(){
        }

        public static void Postfix(GainRelayAction __instance) {
            AbstractPlayer p = AbstractDungeon.player;
            // Relay gained by any other creature is ignored, and the flag is left as it was.
            if(__instance.target != p) return;

            // Each TetheredHeartPower with a partner forwards independently, so two such powers
            // send two shares.
            for (AbstractPower pwr : p.powers) {
                if (pwr instanceof TetheredHeartPower) {
                    TetheredHeartPower tethered = (TetheredHeartPower)pwr;
                    if (tethered.musePlayer != null) {
                        // Relay that itself came over the tethered heart is not forwarded again
                        if (!relayGivenOverTetheredHeart) {
                            // Announce the partner's ID, then send it its share of the relay
                            P2PManager.SendData(NextRelayReceivedFromHeartPartner, new Object[] {
                                    String.valueOf(((CharacterEntity) tethered.musePlayer).playerID),
                            });

                            // tethered.amount is read as a percent: 25 with 10 relay gained gives
                            // 0.25 * 10 = 2.5, truncated to 2.
                            float percentage = (tethered.amount / 100.0F);
                            int relayToGiveOtherPlayer = (int)(percentage * __instance.amount);
                            // Small shares truncate to 0 and are not sent (10 percent of 5 gives
                            // 0), though the partner ID was already broadcast above.
                            if (relayToGiveOtherPlayer > 0) {
                                // Addressed to the partner's playerID only, unlike the ID
                                // broadcast above.
                                P2PManager.SendData(((CharacterEntity) tethered.musePlayer).playerID, MultiplayerGainRelayAction, new Object[] {
                                        relayToGiveOtherPlayer,
                                });
                            }
                        }
                    }
                }
            }

            relayGivenOverTetheredHeart = false;
        }
    }

}
