// Stand-in for the chain character mod: adds a random common attack to the hand.
package theUnchainedMod.actions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.MakeTempCardInHandAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import theUnchainedMod.util.UtilityClass;

public class RandomCommonAttackAction extends AbstractGameAction {
    public boolean upgraded;

    public RandomCommonAttackAction(boolean upgraded) {
        this.upgraded = upgraded;
    }

    @Override
    public void update() {
        AbstractCard c = UtilityClass.returnTrulyRandomCommonAttackCardInCombat();
        if (c != null) {
            c = c.makeCopy();
            if (upgraded) c.upgrade();
            addToTop(new MakeTempCardInHandAction(c));
        }
        isDone = true;
    }
}
