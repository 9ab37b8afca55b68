/*
 * A permanent buff that ties its owner to a second creature, musePlayer, and shows its count,
 * amount, in the description.
 */
package bradaVex.powers;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import bradaVex.BradaVex;

/**
 * amount is the percentage of each relay gain that musePlayer also gets (MultiplayerRelayPatch).
 */
public class TetheredHeartPower extends AbstractPower {
    public static final String POWER_ID = BradaVex.makeID(TetheredHeartPower.class.getSimpleName());
    private static final PowerStrings powerstrings;
    public static final String NAME;
    public static final String[] DESCRIPTIONS;

    public AbstractCreature musePlayer;

    public TetheredHeartPower(AbstractCreature owner, AbstractCreature musePlayer, int amount) {
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        this.musePlayer = musePlayer;
        this.amount = amount;
        this.type = AbstractPower.PowerType.BUFF;
        this.isTurnBased = false;

        BradaVex.loadPowerIcon(this, "TetheredHeartPower.png");

        updateDescription();
    }

    @Override
    public void updateDescription() {
        // With amount 50 the text is DESCRIPTIONS[0], then "50", then DESCRIPTIONS[1]. It is
        // rebuilt only when this method runs.
        this.description = DESCRIPTIONS[0] + amount + DESCRIPTIONS[1];
    }

    static {
        // Static initialisers run in textual order, so POWER_ID is already set here, and this id's
        // strings must already be loaded.
        powerstrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
        NAME = powerstrings.NAME;
        DESCRIPTIONS = powerstrings.DESCRIPTIONS;
    }
}
