/*
 * Offers the player a choice among five fixed comrade cards. The cards are built fresh on each
 * update, upgraded when the action was created with upgraded true, and queued as a single
 * ChooseOneAction.
 */
package velbezo.util.CustomActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.watcher.ChooseOneAction;
import com.megacrit.cardcrawl.cards.AbstractCard;

import java.util.ArrayList;

import velbezo.cards.generated.comradesystem.IssueOrders;
import velbezo.cards.generated.comradesystem.ScoutArcher;
import velbezo.cards.generated.comradesystem.ScoutAssassin;
import velbezo.cards.generated.comradesystem.ScoutKnight;
import velbezo.cards.generated.comradesystem.ScoutRecruit;

public class ComradeSystemAction extends AbstractGameAction
{
    private final boolean UpgradeCards;
    public ComradeSystemAction(boolean upgraded)
    {
        UpgradeCards = upgraded;
    }

    public void update() {
        // New instances each time, so upgrading them never touches cards held elsewhere.
        ArrayList<AbstractCard> ComradeList = new ArrayList<>();
        ComradeList.add(new IssueOrders());
        ComradeList.add(new ScoutArcher());
        ComradeList.add(new ScoutAssassin());
        ComradeList.add(new ScoutKnight());
        ComradeList.add(new ScoutRecruit());

        for(AbstractCard c : ComradeList)
        {
            // Computes each card's displayed values, after any upgrade, before it is offered.
            if(UpgradeCards) c.upgrade();
            c.applyPowers();
        }

        // Added to the bottom, so the choice appears after actions already queued.
        addToBot(new ChooseOneAction(ComradeList));


        isDone = true;    }
}
