/*
 * A permanent buff with no count. Its description is the first string of its PowerStrings, and its
 * own code reacts to no game event.
 */
package bradaVex.powers;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import bradaVex.BradaVex;

/**
 * A marker: ArcaneReversalPatch turns relayed damage to its owner into damage to a random enemy.
 */
public class ArcaneReversalPower extends AbstractPower {
    public static final String POWER_ID = BradaVex.makeID(ArcaneReversalPower.class.getSimpleName());
    private static final PowerStrings powerstrings;
    public static final String NAME;
    public static final String[] DESCRIPTIONS;

    public ArcaneReversalPower(AbstractCreature owner) {
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        // With an amount of -1 the power has no count, so its icon shows no number.
        this.amount = -1;
        this.type = AbstractPower.PowerType.BUFF;
        this.isTurnBased = false;

        BradaVex.loadPowerIcon(this, "ArcaneReversalPower.png");

        updateDescription();
    }

    @Override
    public void updateDescription() {
        this.description = DESCRIPTIONS[0];
    }

    static {
        // Static initialisers run in textual order, so POWER_ID is already set here. The language
        // pack must hold this id's strings by the time the class is first used.
        powerstrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
        NAME = powerstrings.NAME;
        DESCRIPTIONS = powerstrings.DESCRIPTIONS;
    }
}
