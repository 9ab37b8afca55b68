package velbezo.stances;

import basemod.BaseMod;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.stances.AbstractStance;

import velbezo.VelbeZoMod;
import velbezo.util.CustomActions.CombustionAction;

/**
 * Entered when FlameSpirits reaches 100. Each card played in it gets CombustionAction's follow-up,
 * which also moves the player out of the stance.
 */
public class CombustionStance extends AbstractStance {
    public static final String STANCE_ID = VelbeZoMod.makeID("CombustionStance");

    public CombustionStance() {
        this.ID = STANCE_ID;
        // Name and text are those of the Combustion keyword.
        this.name = BaseMod.getKeywordProper(VelbeZoMod.makeID("Combustion"));
        this.description = BaseMod.getKeywordDescription(VelbeZoMod.makeID("Combustion"));
    }

    @Override
    public void onPlayCard(AbstractCard card) {
        AbstractDungeon.actionManager.addToBottom(new CombustionAction(card));
    }
}
