/*
 * Sends another player a relayed-damage message, then gives that player 1 energy and makes them
 * draw the stored number of cards, all in one update.
 */
package bradaVex.actions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;

import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;

import bradaVex.patches.MultiplayerRelayPatch;

public class DemonicBargainAction extends AbstractGameAction {

    P2PPlayer otherPlayer;
    int cardDraw;
    int relayedDamageAmount;

    public DemonicBargainAction(P2PPlayer player,int cardDraw, int relayedDamageAmount) {
        this.otherPlayer = player;
        this.cardDraw = cardDraw;
        this.relayedDamageAmount = relayedDamageAmount;
    }

    @Override
    public void update() {
        // The relayed damage amount goes as a message to the other player's id, where the
        // receiver's relayed-damage branch handles it.
        P2PManager.SendData(otherPlayer.id, MultiplayerRelayPatch.MultiplayerGainRelayedDamageAction, new Object[]{relayedDamageAmount});
        otherPlayer.gainEnergy(1);
        otherPlayer.draw(cardDraw);
        isDone = true;
    }
}
