package velbezo.util.CustomActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import velbezo.powers.custompowers.Souls;
import velbezo.util.CustomActions.itemstuff.SetEffectFields;
import velbezo.util.SkulNetworkMessages.SkulRequests;
import velbezo.util.variables.Vars;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

/**
 * Reaps a target that a hit left at or below the HP threshold (0: only a dead target). A reap
 * bumps the player's ReaperKills, gives one Souls stack and, when sharing, sends SoulMsg to every
 * other player, who gain the same.
 */
public class ReaperKillAction extends AbstractGameAction
{
    private final int threshold;
    private final boolean share;

    public ReaperKillAction(AbstractCreature target, int threshold, boolean share)
    {
        this.target = target;
        this.threshold = threshold;
        this.share = share;
    }

    @Override
    public void update()
    {
        if (target != null && target.currentHealth <= threshold)
        {
            AbstractPlayer p = AbstractDungeon.player;
            // The counter rises at once, like on a received SoulMsg; the Souls stack is queued.
            int kills = SetEffectFields.ReaperKills.get(p);
            SetEffectFields.ReaperKills.set(p, kills + 1);
            addToTop(new ApplyPowerAction(p, p, new Souls(p, 1)));

            if (share && Vars.MultiCheck())
            {
                for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true))
                {
                    player.SendData(SkulRequests.SoulMsg());
                }
            }
        }
        isDone = true;
    }
}
