package velbezo.util.CustomActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.MakeTempCardInHandAction;

import velbezo.cards.generated.Excalibur;

/**
 * Vivian's gift: an Excalibur in hand. Runs for the player of Vivian and for each player sent a
 * VivianMsg.
 */
public class VivianAction extends AbstractGameAction
{
    @Override
    public void update()
    {
        addToTop(new MakeTempCardInHandAction(new Excalibur()));
        isDone = true;
    }
}
