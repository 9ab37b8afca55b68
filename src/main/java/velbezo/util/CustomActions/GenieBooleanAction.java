/*
 * Sets the shared static GenieAllowed flag to a fixed value when the action is reached in the
 * queue, not when it is built.
 */
package velbezo.util.CustomActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;

public class GenieBooleanAction extends AbstractGameAction
{
    public static boolean GenieAllowed = true;

    private final boolean allowed;

    public GenieBooleanAction(boolean allowed)
    {
        this.allowed = allowed;
    }

    public void update()

    {
        GenieAllowed = allowed;
        isDone = true;
    }
}
