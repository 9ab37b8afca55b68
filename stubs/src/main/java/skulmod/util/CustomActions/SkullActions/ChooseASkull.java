// Stand-in for the skull character mod: the choice of the active skull.
package skulmod.util.CustomActions.SkullActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.screens.CardChoice;
import skulmod.CustomTags;
import skulmod.util.CustomActions.StarterSkullPool;

import java.util.ArrayList;

public class ChooseASkull extends AbstractGameAction {
    public static AbstractCard ActiveSkull;
    private final AbstractPlayer p;
    private final boolean swap;

    public ChooseASkull(AbstractPlayer p, boolean swap) {
        this.p = p;
        this.swap = swap;
    }

    @Override
    public void update() {
        isDone = true;
        ArrayList<AbstractCard> options = new ArrayList<>();
        // The starter skulls, then the skulls the player holds in the deck (such as Hunter's Gift's).
        ArrayList<AbstractCard> skulls = StarterSkullPool.StarterSkullList();
        for (AbstractCard c : p.masterDeck.group) if (c.hasTag(CustomTags.Skull)) skulls.add(c.makeCopy());
        for (AbstractCard c : skulls) {
            if (ActiveSkull == null || !c.cardID.equals(ActiveSkull.cardID)) options.add(c);
        }
        if (options.isEmpty()) return;
        CardChoice.open("Choose a skull", options, c -> {
            ClearSkullPowers.ExternalClears();
            ActiveSkull = c;
            c.use(p, null);
            if (swap) addToBot(new SwapAction(c));
        });
    }
}
