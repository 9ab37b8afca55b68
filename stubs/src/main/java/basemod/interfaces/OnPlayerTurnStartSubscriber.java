// Stand-in for the library basemod: a subscriber called when the player's turn starts, before its draw.
package basemod.interfaces;

public interface OnPlayerTurnStartSubscriber {
    void receiveOnPlayerTurnStart();
}
