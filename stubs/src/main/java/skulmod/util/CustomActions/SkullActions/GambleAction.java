// Stand-in for the skull character mod: one gamble; the stand-in only counts them.
package skulmod.util.CustomActions.SkullActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;

public class GambleAction extends AbstractGameAction {
    public static int gambles;

    @Override
    public void update() {
        gambles++;
        isDone = true;
    }
}
