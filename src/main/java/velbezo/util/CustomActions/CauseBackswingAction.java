package velbezo.util.CustomActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageRandomEnemyAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import velbezo.util.SkulNetworkMessages.SkulRequests;
import velbezo.util.variables.Vars;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

/**
 * The player's backswing: a random enemy takes the damage again, and in multiplayer every other
 * player is sent a BackswingMsg so the swing lands in their room too.
 */
public class CauseBackswingAction extends AbstractGameAction
{
    private final int damage;

    public CauseBackswingAction(int damage)
    {
        this.damage = damage;
        this.actionType = ActionType.DAMAGE;
    }

    @Override
    public void update()
    {
        // THORNS keeps the backswing from triggering another one.
        if (!AbstractDungeon.getCurrRoom().monsters.areMonstersBasicallyDead())
        {
            addToTop(new DamageRandomEnemyAction(new DamageInfo(AbstractDungeon.player, damage, DamageInfo.DamageType.THORNS), AttackEffect.SLASH_HEAVY));
        }
        if (Vars.MultiCheck())
        {
            for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true))
            {
                player.SendData(SkulRequests.BackswingMsg(damage));
            }
        }
        isDone = true;
    }
}
