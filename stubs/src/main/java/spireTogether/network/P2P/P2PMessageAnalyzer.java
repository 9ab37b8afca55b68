// Stand-in for the multiplayer mod: hands an incoming message to every subscriber, then to the patches.
package spireTogether.network.P2P;

import com.evacipated.cardcrawl.modthespire.Patcher;
import spireTogether.SpireTogetherMod;
import spireTogether.subscribers.TiSNetworkMessageSubscriber;
import spireTogether.util.NetworkMessage;

import java.util.ArrayList;

public class P2PMessageAnalyzer {
    public static void AnalyzeMessage(NetworkMessage data) {
        for (TiSNetworkMessageSubscriber s : new ArrayList<>(SpireTogetherMod.subscribers))
            s.onMessageReceive(data, data.request, data.object, data.senderID);
        Patcher.postfix(P2PMessageAnalyzer.class, "AnalyzeMessage", null, null, new String[]{"data"}, new Object[]{data});
    }
}
