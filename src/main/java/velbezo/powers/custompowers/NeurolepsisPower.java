/*
 * A buff that keeps a stack count and puts it in its text. It overrides no combat hooks, so it
 * carries only owner and amount.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;

/**
 * Given to a teammate's entity by a NeurolepsisFlask thrown at it.
 */
public class NeurolepsisPower extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID("NeurolepsisPower");
    private static final PowerType TYPE = PowerType.BUFF;
    private static final boolean TURN_BASED = false;

    public NeurolepsisPower(final AbstractCreature owner, final int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
    }

    @Override
    public void updateDescription() {
        // Rebuilt from the current amount. For example, amount 2 gives the first description, then
        // 2, then the second. This needs two strings under POWER_ID.
        this.description = DESCRIPTIONS[0] + amount + DESCRIPTIONS[1];
    }

    public AbstractPower makeCopy() {
        // The copy keeps owner and amount. Since the class holds no other state, nothing else is
        // lost.
        return new NeurolepsisPower(owner, amount);
    }
}
