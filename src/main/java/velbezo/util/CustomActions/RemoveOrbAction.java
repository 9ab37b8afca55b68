package velbezo.util.CustomActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.orbs.AbstractOrb;

/**
 * Takes the orb out of the player's orbs without evoking it. An orb that is already gone is left
 * alone.
 */
public class RemoveOrbAction extends AbstractGameAction
{
    private final AbstractOrb orb;

    public RemoveOrbAction(AbstractOrb orb)
    {
        this.orb = orb;
    }

    @Override
    public void update()
    {
        AbstractDungeon.player.orbs.remove(orb);
        isDone = true;
    }
}
