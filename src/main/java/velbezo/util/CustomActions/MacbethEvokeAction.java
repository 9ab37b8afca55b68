package velbezo.util.CustomActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.monsters.Gravestone;

/**
 * Macbeth's evoke hit. Like its end-of-turn hit it strikes the first living Gravestone, otherwise
 * a random monster.
 */
public class MacbethEvokeAction extends AbstractGameAction
{
    private final DamageInfo info;

    public MacbethEvokeAction(DamageInfo info)
    {
        this.info = info;
        this.actionType = ActionType.DAMAGE;
    }

    @Override
    public void update()
    {
        // The target is picked when the action runs, not when the orb is evoked.
        AbstractMonster m = null;
        for (AbstractMonster mon : AbstractDungeon.getMonsters().monsters)
        {
            if (mon instanceof Gravestone && !mon.isDeadOrEscaped())
            {
                m = mon;
                break;
            }
        }
        if (m == null) m = AbstractDungeon.getRandomMonster();
        if (m != null)
        {
            addToTop(new DamageAction(m, info));
        }
        isDone = true;
    }
}
