/*
 * A neutral-type marker power with no effect of its own. Its description is fixed,
 * `onInitialApplication` only calls the parent, and turn start does nothing. The public
 * `Overkilled` flag is neither read nor written here.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;

public class CurtainCallPower extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID("CurtainCallPower");
    private static final PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;
    /**
     * Public flag that nothing in this class sets; `makeCopy` does not carry it over.
     */
    public boolean Overkilled = false;
    public CurtainCallPower(final AbstractCreature owner) {
        // The one-argument form applies the power with `amount` 0.
        this(owner, 0);
    }
    public CurtainCallPower(final AbstractCreature owner, final int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
    }

    @Override
    public void onInitialApplication() {
        super.onInitialApplication();
    }
    @Override
    public void atStartOfTurn() { }

    @Override
    public void updateDescription() {
        this.description = DESCRIPTIONS[0];
    }

    public AbstractPower makeCopy() {
        // Uses the one-argument constructor, so a copy always has `amount` 0 and `Overkilled`
        // false, whatever this instance holds.
        return new CurtainCallPower(owner);
    }
}
