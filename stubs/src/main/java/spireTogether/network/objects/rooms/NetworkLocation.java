// Stand-in for the multiplayer mod: where a message was sent from (the room current when it was built).
package spireTogether.network.objects.rooms;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.rooms.AbstractRoom;

public class NetworkLocation {
    private final AbstractRoom room = AbstractDungeon.getCurrRoom();

    public boolean IsSameAsCurrentRoomAndAction() {
        return room != null && room == AbstractDungeon.getCurrRoom();
    }
}
