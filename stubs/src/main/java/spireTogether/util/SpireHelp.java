// Stand-in for the multiplayer mod: lobby and creature helpers.
package spireTogether.util;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import spireTogether.SpireTogetherMod;
import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.patches.monsters.MonsterFieldPatches;

import java.util.ArrayList;

public class SpireHelp {
    public static class Multiplayer {
        public static class Players {
            /** The other players; with aliveOnly, only the ALIVE ones. */
            public static ArrayList<P2PPlayer> GetPlayers(boolean inRoom, boolean aliveOnly) {
                ArrayList<P2PPlayer> l = new ArrayList<>();
                P2PPlayer self = P2PManager.GetSelf();
                for (P2PPlayer p : P2PManager.players)
                    if (p != self && (!aliveOnly || p.healthStatus == P2PPlayer.HealthStatus.ALIVE)) l.add(p);
                return l;
            }

            public static P2PPlayer GetRandomPlayer(boolean inRoom, boolean aliveOnly) {
                ArrayList<P2PPlayer> l = GetPlayers(inRoom, aliveOnly);
                return l.isEmpty() ? null : l.get(AbstractDungeon.miscRng.random(0, l.size() - 1));
            }

            /** No other player present: with aliveOnly, only ALIVE players count. */
            public static boolean IsAloneInRoom(boolean aliveOnly, Object room) {
                return !SpireTogetherMod.isConnected || GetPlayers(true, aliveOnly).isEmpty();
            }
        }
    }

    public static class Gameplay {
        /** "p" + player id for players and their entities, the monster's network id, else "m" + room index. */
        public static String CreatureToUID(AbstractCreature c) {
            if (c == null) return null;
            if (c == AbstractDungeon.player) return "p" + P2PManager.GetSelf().id;
            if (c instanceof CharacterEntity) return "p" + ((CharacterEntity) c).playerID;
            String u = MonsterFieldPatches.MonsterFieldPatcher.uniqueID.get(c);
            if (u != null) return u;
            int i = AbstractDungeon.getMonsters().monsters.indexOf(c);
            return i < 0 ? null : "m" + i;
        }

        public static AbstractCreature UIDToCreature(String uid) {
            if (uid == null) return null;
            ArrayList<AbstractMonster> ms = AbstractDungeon.getMonsters().monsters;
            for (AbstractMonster m : ms) if (uid.equals(MonsterFieldPatches.MonsterFieldPatcher.uniqueID.get(m))) return m;
            if (uid.matches("p\\d+")) {
                Integer id = Integer.valueOf(uid.substring(1));
                if (id.equals(P2PManager.GetSelf().id)) return AbstractDungeon.player;
                P2PPlayer p = P2PManager.GetPlayer(id);
                return p == null ? null : p.GetEntity();
            }
            if (uid.matches("m\\d+")) {
                int i = Integer.parseInt(uid.substring(1));
                return i < ms.size() ? ms.get(i) : null;
            }
            return null;
        }

        public static boolean IsInRun() {
            return AbstractDungeon.player != null;
        }
    }
}
