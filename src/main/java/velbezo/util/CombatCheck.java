package velbezo.util;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.rooms.AbstractRoom;

public class CombatCheck {
    /**
     * True only while the current room is in its combat phase, so its monsters can be read.
     */
    public static boolean isInCombat() {
        AbstractRoom room = AbstractDungeon.getCurrRoom();
        return room != null && room.monsters != null && room.phase == AbstractRoom.RoomPhase.COMBAT;
    }
}
