// Stand-in for the skull character mod: grants the active skull's bonepile effect.
package skulmod.util.CustomActions.SkullActions;

import com.evacipated.cardcrawl.modthespire.Patcher;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class BonepileAction extends AbstractGameAction {
    private final AbstractCard skull;

    public BonepileAction(AbstractPlayer p, AbstractCreature source, AbstractCard unused, AbstractCard skull) {
        this.target = p;
        this.source = source;
        this.skull = skull;
    }

    @Override
    public void update() {
        if (skull != null) ExternalBonepiles();
        isDone = true;
    }

    public static void ExternalBonepiles() {
        Patcher.insert(BonepileAction.class, "ExternalBonepiles", 0, null, new String[]{}, new Object[]{});
    }
}
