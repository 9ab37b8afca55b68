package velbezo.util.CustomActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

/**
 * Puts amount copies of the card on top of the draw pile. Note the order: amount comes first.
 */
public class MakeTempCardAtTopOfDeckAction extends AbstractGameAction
{
    private final AbstractCard card;

    public MakeTempCardAtTopOfDeckAction(int amount, AbstractCard card)
    {
        this.amount = amount;
        this.card = card;
        this.actionType = ActionType.CARD_MANIPULATION;
    }

    @Override
    public void update()
    {
        for (int i = 0; i < amount; i++)
        {
            AbstractDungeon.player.drawPile.addToTop(card.makeStatEquivalentCopy());
        }
        isDone = true;
    }
}
