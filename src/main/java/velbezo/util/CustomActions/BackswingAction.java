package velbezo.util.CustomActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageRandomEnemyAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import spireTogether.network.P2P.P2PPlayer;

/**
 * Receiver side of a BackswingMsg: the stomping player's entity hits a random enemy here for the
 * sent damage.
 */
public class BackswingAction extends AbstractGameAction
{
    private final P2PPlayer stomper;
    private final int damage;

    public BackswingAction(P2PPlayer stomper, int damage)
    {
        this.stomper = stomper;
        this.damage = damage;
        this.actionType = ActionType.DAMAGE;
    }

    @Override
    public void update()
    {
        // An unknown sender has no entity to swing from. THORNS keeps the hit from causing
        // another backswing.
        if (stomper != null && !AbstractDungeon.getCurrRoom().monsters.areMonstersBasicallyDead())
        {
            addToTop(new DamageRandomEnemyAction(new DamageInfo(stomper.GetEntity(), damage, DamageInfo.DamageType.THORNS), AttackEffect.SLASH_HEAVY));
        }
        isDone = true;
    }
}
