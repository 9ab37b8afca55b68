// Stand-in for the skull character mod: the effects of swapping a skull in.
package skulmod.util.CustomActions.SkullActions;

import com.evacipated.cardcrawl.modthespire.Patcher;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;

public class SwapAction extends AbstractGameAction {
    private final AbstractCard c;

    public SwapAction(AbstractCard c) {
        this.c = c;
    }

    @Override
    public void update() {
        ExternalSwaps(c);
        isDone = true;
    }

    public static void ExternalSwaps(AbstractCard c) {
        Patcher.insert(SwapAction.class, "ExternalSwaps", 0, null, new String[]{"c"}, new Object[]{c});
    }
}
