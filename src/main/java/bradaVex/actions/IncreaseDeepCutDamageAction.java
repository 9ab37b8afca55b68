package bradaVex.actions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import java.util.UUID;

/**
 * Raises the base damage of every local card with the given uuid, in the combat piles and the
 * master deck alike, so the raise lasts.
 */
public class IncreaseDeepCutDamageAction extends AbstractGameAction {
    public static final int DAMAGE_INCREASE = 3;
    private final UUID cardUUID;

    public IncreaseDeepCutDamageAction(UUID cardUUID) {
        this.cardUUID = cardUUID;
    }

    @Override
    public void update() {
        AbstractPlayer p = AbstractDungeon.player;
        for (CardGroup g : new CardGroup[]{p.hand, p.drawPile, p.discardPile, p.masterDeck}) {
            for (AbstractCard c : g.group) {
                if (c.uuid.equals(cardUUID)) {
                    c.baseDamage += DAMAGE_INCREASE;
                }
            }
        }
        isDone = true;
    }
}
