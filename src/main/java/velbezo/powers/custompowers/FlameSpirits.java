/*
 * Fills a gauge capped at 100 through stacking. When the gauge reaches the cap, the power removes
 * itself and switches the owner into `CombustionStance`. First application only refreshes the
 * description and skips the cap check. So a starting value of 100 or more does not trigger until
 * the next stack.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.actions.watcher.ChangeStanceAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;
import velbezo.stances.CombustionStance;

public class FlameSpirits extends BasePower implements CloneablePowerInterface {
    private final int FlameSpiritsCap = 100;
    public static final String POWER_ID = VelbeZoMod.makeID("FlameSpirits");
    private static final PowerType TYPE = PowerType.BUFF;
    private static final boolean TURN_BASED = false;
    public FlameSpirits(final AbstractCreature owner, final int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
    }

    @Override
    public void onInitialApplication() {
        super.onInitialApplication();
        updateDescription();
    }

    @Override
    public void stackPower(int stackAmount) {
        amount += stackAmount;
        // Clamps overshoot; for example, 90 plus 25 becomes exactly 100, which then matches the
        // check below.
        if (amount >= FlameSpiritsCap)
        {
            amount = FlameSpiritsCap;
        }
        // Negative stacks can drain the gauge; at zero or below, the power is removed from the top
        // of the queue.
        if (amount <= 0)
        {
            addToTop(new RemoveSpecificPowerAction(owner,owner,this));
        }
        if (amount == FlameSpiritsCap)
        {
            // Both actions are queued at the bottom in this order, so the power is gone before the
            // stance changes.
            addToBot(new RemoveSpecificPowerAction(owner,owner,this));
            addToBot(new ChangeStanceAction(new CombustionStance()));
        }
    }


    @Override
    public void updateDescription() {
            // Shows how far the gauge is from the cap; for example, `amount` 70 shows 30.
            this.description = DESCRIPTIONS[0] + (FlameSpiritsCap - amount) + DESCRIPTIONS[1];
    }

    public AbstractPower makeCopy() {
        return new FlameSpirits(owner, amount);
    }
}
