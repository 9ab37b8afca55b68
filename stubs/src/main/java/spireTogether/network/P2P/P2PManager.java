// Stand-in for the multiplayer mod: the lobby of one process; sends to others are recorded on them.
package spireTogether.network.P2P;

import spireTogether.SpireTogetherMod;
import spireTogether.util.NetworkMessage;

import java.util.ArrayList;

public class P2PManager {
    /** Self first. */
    public static ArrayList<P2PPlayer> players = new ArrayList<>();

    public static P2PPlayer GetSelf() {
        if (players.isEmpty()) SpireTogetherMod.setPlayers(1);
        return players.get(0);
    }

    public static P2PPlayer GetPlayer(Integer id) {
        for (P2PPlayer p : players) if (p.id.equals(id)) return p;
        return null;
    }

    public static Integer GetPlayerCount() {
        GetSelf();
        return players.size();
    }

    /** To every other player; never back to self. */
    public static void SendData(String request, Object... data) {
        P2PPlayer self = GetSelf();
        for (P2PPlayer p : new ArrayList<>(players))
            if (p != self) p.SendData(new NetworkMessage(request, payload(data)));
    }

    /** To one player; to self it is delivered here. */
    public static void SendData(Integer targetId, String request, Object... data) {
        P2PPlayer p = GetPlayer(targetId);
        if (p != null) p.SendData(new NetworkMessage(request, payload(data)));
    }

    public static void disconnect(P2PPlayer p) {
        if (players.remove(p)) P2PCallbacks.OnPlayerDisconnected(p);
    }

    private static Object payload(Object[] data) {
        if (data == null || data.length == 0) return null;
        return data.length == 1 ? data[0] : data;
    }
}
