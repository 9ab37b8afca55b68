/*
 * A neutral power from StSLib with amount 0, a priority of 100 and fixed text. It overrides no
 * combat hooks, and copies keep only the owner.
 */
package velbezo.powers.custompowers.skulls;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;

/**
 * Neutral skull power with no effect of its own; it is cleared with the other skull powers.
 */
public class HeroPower extends BasePower implements CloneablePowerInterface
{
    public static final String POWER_ID = VelbeZoMod.makeID("HeroPower");

    /**
     * The NEUTRAL type from StSLib makes the power neither a buff nor a debuff. Effects that look
     * only for buffs or debuffs pass over it.
     */
    private static final PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;

    public HeroPower(final AbstractCreature owner)
    {
        super(POWER_ID, TYPE, TURN_BASED, owner, 0);
        // A high priority value, so when powers are sorted it comes after those with the default,
        // lower value.
        priority = 100;
    }

    @Override
    public void updateDescription() {
        // Amount stays 0, so the text uses only the first description and shows no number.
        description = DESCRIPTIONS[0];
    }

    @Override
    public AbstractPower makeCopy()
    {
        return new HeroPower(owner);
    }
}
