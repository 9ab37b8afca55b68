// Stand-in for the multiplayer mod: one network message.
package spireTogether.util;

public class NetworkMessage {
    public String request;
    public Object object;
    public Integer senderID;

    public NetworkMessage(String request) {
        this(request, null, null);
    }

    public NetworkMessage(String request, Object object) {
        this(request, object, null);
    }

    public NetworkMessage(String request, Object object, Integer senderID) {
        this.request = request;
        this.object = object;
        this.senderID = senderID;
    }

    public NetworkMessage(NetworkMessage other) {
        this(other.request, other.object, other.senderID);
    }
}
