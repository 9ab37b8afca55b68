// Stand-in for the multiplayer mod: request names the mod itself sends.
package spireTogether.network.P2P;

public class P2PRequests {
    public static String monsterSpawned = "monsterSpawned";
}
