// Stand-in for the multiplayer mod: lobby events, reaching the patches through the loader's dispatcher.
package spireTogether.network.P2P;

import com.evacipated.cardcrawl.modthespire.Patcher;

public class P2PCallbacks {
    public static void OnPlayerHPStatusChanged(P2PPlayer p, P2PPlayer.HealthStatus oldStatus, P2PPlayer.HealthStatus newStatus) {
        Patcher.postfix(P2PCallbacks.class, "OnPlayerHPStatusChanged", null, null,
                new String[]{"p", "oldStatus", "newStatus"}, new Object[]{p, oldStatus, newStatus});
    }

    public static void OnPlayerDisconnected(P2PPlayer player) {
        Patcher.postfix(P2PCallbacks.class, "OnPlayerDisconnected", null, null, new String[]{"player"}, new Object[]{player});
    }
}
