/*
 * Tells a card's owner that a Dowsing Chain finished by sending a message to that player's id. The
 * message carries the id and the card's UUID, which MessageReceiver uses to find the card in the
 * owner's master deck.
 */
package bradaVex.actions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;

import java.util.UUID;

import spireTogether.network.P2P.P2PManager;

public class DowsingChainFinishedAction extends AbstractGameAction {

    int playerID;
    UUID cardUUID;
    public static String PlayerDowsingChainFinished = "PlayerDowsingChainFinished";

    public DowsingChainFinishedAction(int playerID, UUID cardUUID){
        this.playerID = playerID;
        this.cardUUID = cardUUID;
    }

    public void update() {
        P2PManager.SendData(playerID, PlayerDowsingChainFinished, new Object[]{playerID, cardUUID});
        this.isDone = true;
    }
}
