// Stand-in for the multiplayer mod: connection flag, message subscribers and the lobby set up by the host.
package spireTogether;

import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.subscribers.TiSNetworkMessageSubscriber;

import java.util.ArrayList;

public class SpireTogetherMod {
    public static boolean isConnected;
    public static ArrayList<TiSNetworkMessageSubscriber> subscribers = new ArrayList<>();

    public static void subscribe(TiSNetworkMessageSubscriber s) {
        subscribers.add(s);
    }

    /** n <= 1: alone and not connected; else self (id 1) and players 2..n. */
    public static void setPlayers(int n) {
        isConnected = n > 1;
        P2PManager.players.clear();
        for (int i = 1; i <= Math.max(n, 1); i++) P2PManager.players.add(new P2PPlayer(i, "Player" + i));
    }
}
