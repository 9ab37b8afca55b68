/*
 * A one-shot game action that spreads Combustion stance across a multiplayer party. If the local
 * player or any other player is in that stance, the local player is queued into it and every
 * player returned by GetPlayers is switched into it.
 */
package velbezo.patches;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.watcher.ChangeStanceAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import velbezo.stances.CombustionStance;
import velbezo.util.variables.Vars;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class CombustCheckAction extends AbstractGameAction {
    @Override
    public void update() {
        // Set when any checked player is already in Combustion. Other players are only checked in
        // multiplayer, and the loop stops at the first match.
        boolean Ignited = false;
        if(AbstractDungeon.player.stance.ID.equals(CombustionStance.STANCE_ID)){
            Ignited = true;
        }
        if(!Ignited){
            if(Vars.MultiCheck()){
                for(P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                    CharacterEntity e = player.GetEntity();
                    if(e.stance.ID.equals(CombustionStance.STANCE_ID)){
                        Ignited = true;
                        break;
                    }
                }
            }
        }
        // Outside multiplayer nothing changes, because the result is only acted on inside this
        // branch.
        if(Vars.MultiCheck()) {
            if (Ignited) {
                if (!AbstractDungeon.player.stance.ID.equals(CombustionStance.STANCE_ID)) {
                    addToTop(new ChangeStanceAction(new CombustionStance()));
                }
                for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                    player.GetEntity();
                    player.switchStance(new CombustionStance());
                }
            }
        }
        // Finishes in a single update call.
        isDone = true;
    }
}
