// Stand-in for the multiplayer mod: receiver of every network message.
package spireTogether.subscribers;

import spireTogether.util.NetworkMessage;

public interface TiSNetworkMessageSubscriber {
    void onMessageReceive(NetworkMessage message, String request, Object object, Integer senderID);
}
