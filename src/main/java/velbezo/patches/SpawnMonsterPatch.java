/*
 * Handles monster spawns that other players announce in multiplayer, when skulmod is loaded. After
 * a network message is analyzed, a monsterSpawned request from a known player is rebuilt locally
 * if it is in the same room and action. The rebuilt monster keeps the sender's unique ID.
 * Gravestones are then added to the room and linked to a monster carrying GravestonePower by a
 * one-shot action.
 */
package velbezo.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.monsters.Gravestone;
import velbezo.powers.custompowers.GravestonePower;

import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PMessageAnalyzer;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.P2P.P2PRequests;
import spireTogether.network.objects.entities.NetworkMonster;
import spireTogether.network.objects.rooms.NetworkLocation;
import spireTogether.patches.monsters.MonsterFieldPatches;
import spireTogether.util.NetworkMessage;
import spireTogether.util.SpireHelp;

@SpirePatch2(clz = P2PMessageAnalyzer.class, method = "AnalyzeMessage", requiredModId = "skulmod", optional = true)
public class SpawnMonsterPatch {
    public static void Postfix(NetworkMessage data)
    {
        // Messages from sender IDs that do not resolve to a known player are ignored, whatever
        // their request.
        P2PPlayer p = P2PManager.GetPlayer(data.senderID);
        if (p != null && data.request.equals(P2PRequests.monsterSpawned)) {
            // The payload is an Object array with the location at index 0 and the monster at index
            // 1.
            Object[] dataIn = (Object[])data.object;
            NetworkLocation l = (NetworkLocation)dataIn[0];
            NetworkMonster m = (NetworkMonster)dataIn[1];
            // Spawns reported for another room or action are dropped.
            if (m != null && l != null && l.IsSameAsCurrentRoomAndAction()) {
                String NewID = m.uniqueID;
                AbstractMonster mo = m.ToStandard();
                // Reusing the sender's uniqueID lets both players refer to the same monster.
                MonsterFieldPatches.MonsterFieldPatcher.uniqueID.set(mo, NewID);
                // Only Gravestone spawns are added to the room here; any other monster type is
                // rebuilt and then left unused.
                if (mo instanceof Gravestone) {
                    AbstractDungeon.getCurrRoom().monsters.monsters.add(mo);
                    // addToTop runs the linking before anything else already queued, once the
                    // action manager next updates.
                    AbstractDungeon.actionManager.addToTop(new AbstractGameAction() {

                        @Override
                        public void update() {
                            // Link the spawned gravestone to the first monster carrying GravestonePower.
                            for (AbstractMonster mx : AbstractDungeon.getMonsters().monsters) {
                                // The loop stops at the first monster with GravestonePower, so
                                // only one victim is linked. If none has it, VictimID is left
                                // unset and the health bars are not shown.
                                if (!mx.hasPower(GravestonePower.POWER_ID)) {
                                    continue;
                                }
                                ((Gravestone)mo).VictimID = SpireHelp.Gameplay.CreatureToUID(mx);
                                mx.healthBarUpdatedEvent();
                                mo.showHealthBar();
                                mo.healthBarUpdatedEvent();
                                break;
                            }
                            // Set whether or not a victim was found, so this action runs exactly
                            // once.
                            this.isDone = true;
                        }
                    });
                }
            }
        }
    }
}
