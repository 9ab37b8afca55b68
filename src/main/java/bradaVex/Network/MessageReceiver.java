/*
 * Reacts to this mod's multiplayer messages by comparing each incoming request string with
 * constants owned by patches, actions, cards and a potion. A matching branch either sets a static
 * flag on a patch class, queues an action on the local player, updates a card in the local master
 * deck or adds a relic reward. Senders such as DowsingChainFinishedAction choose the request
 * string and payload shape, and each branch casts the payload to the type it expects.
 */
package bradaVex.Network;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import java.util.Objects;
import java.util.UUID;

import spireTogether.network.P2P.P2PManager;
import spireTogether.subscribers.TiSNetworkMessageSubscriber;
import spireTogether.util.NetworkMessage;

import theUnchainedMod.actions.ApplyRelayedDamageAction;
import theUnchainedMod.actions.GainRelayAction;
import theUnchainedMod.powers.AbstractChainPower;

import bradaVex.actions.DowsingChainFinishedAction;
import bradaVex.actions.IncreaseDeepCutDamageAction;
import bradaVex.cards.DowsingChain;
import bradaVex.cards.Extension;
import bradaVex.patches.DancingPartnerMomentumPatch;
import bradaVex.patches.MultiplayerRelayPatch;
import bradaVex.potions.ChainHex;
import bradaVex.powers.AbstractMultiplayerChainPower;

public class MessageReceiver implements TiSNetworkMessageSubscriber {

    @Override
    public void onMessageReceive(NetworkMessage networkMessage, String request, Object o, Integer senderID) {
         // The branches are separate ifs rather than else-ifs, so every check runs for each
         // message, and a request matching no constant is ignored.
         if (request.equals(DancingPartnerMomentumPatch.NextMomentumReceivedFromDancingPartner)) {
            // The flag is set only when the payload is this player's id as a string: with a local
            // id of 2 the payload must be "2", and any other value leaves the flag untouched.
            if (Objects.equals(String.valueOf(P2PManager.GetSelf().id), o)) {
                DancingPartnerMomentumPatch.momentumGivenOverDancingPartner = true;
            }
        }

         if(request.equals(MultiplayerRelayPatch.NextRelayReceivedFromHeartPartner)) {
             if(Objects.equals(String.valueOf(P2PManager.GetSelf().id),o)){
                 MultiplayerRelayPatch.relayGivenOverTetheredHeart = true;
             }
         }

        if (request.equals(MultiplayerRelayPatch.MultiplayerGainRelayAction)) {
            // The payload is unboxed to an int amount, and the action goes to the bottom of the
            // local queue, after whatever is already pending.
            AbstractDungeon.actionManager.addToBottom(new GainRelayAction(AbstractDungeon.player, (int) o));
        }

        if (request.equals(MultiplayerRelayPatch.MultiplayerGainRelayedDamageAction)) {
            AbstractDungeon.actionManager.addToBottom(new ApplyRelayedDamageAction(AbstractDungeon.player, (int) o));
        }


        if (request.equals(DowsingChainFinishedAction.PlayerDowsingChainFinished)) {
            // The payload is a two-element array: the owner's player id, then the card UUID, as
            // DowsingChainFinishedAction sends it.
            Object[] objects = (Object[]) o;
            System.out.println("a player finished the dowsing chain");
            System.out.println("playerID " + objects[0]);
            System.out.println("my ID " + P2PManager.GetSelf().id);
            System.out.println("UUID:" + objects[1]);
            if (objects[0].equals(P2PManager.GetSelf().id)) {
                System.out.println("im the player with the dowsing chain card");
                // Only the first master-deck card with a matching UUID is updated, and that card
                // is cast to DowsingChain.
                for (AbstractCard c : AbstractDungeon.player.masterDeck.group) {
                    System.out.println(c.name + " - uuid: " + c.uuid);
                    if (c.uuid.equals(objects[1])) {
                        DowsingChain dowsingChain = (DowsingChain) c;
                        dowsingChain.increaseChainsFinished();
                        break;
                    }
                }
            }
        }

        if (request.equals(DowsingChain.DowsingChainRelicAcquired)) {
            // A random uncommon relic is added to the current room's rewards rather than given
            // directly.
            AbstractRelic relicToGive = AbstractDungeon.returnRandomRelic(AbstractRelic.RelicTier.UNCOMMON);
            AbstractDungeon.getCurrRoom().addRelicToRewards(relicToGive);
            System.out.println("get new random relic");
        }

        if (request.equals(ChainHex.ChainHexFinishedChainAction)) {
            // Every power on the local player of either chain base type is told to finish.
            for (AbstractPower power : AbstractDungeon.player.powers) {
                if (power instanceof AbstractChainPower) {
                    ((AbstractChainPower) power).finishMe();
                } else if (power instanceof AbstractMultiplayerChainPower) {
                    ((AbstractMultiplayerChainPower) power).finishMe();
                }
            }
        }

        if (request.equals(Extension.UpgradeDeepCutDamage)) {
            System.out.println("deep cut request received");
            System.out.println(o);
            // The payload must be a UUID, and the damage increase is queued rather than applied at
            // once.
            AbstractDungeon.actionManager.addToBottom(new IncreaseDeepCutDamageAction((UUID) o));
        }
    }
}
