/*
 * Collects stacks and turns every full 10 into one `Experimentation` card added to the hand,
 * keeping the remainder as `amount`. First application and later stacking run the same conversion
 * loop. When the remainder is zero, the power removes itself.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.megacrit.cardcrawl.actions.common.MakeTempCardInHandAction;
import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.cards.generated.flasks.Experimentation;
import velbezo.powers.BasePower;

public class ConcoctPower extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID("ConcoctPower");
    private static final PowerType TYPE = PowerType.BUFF;
    private static final boolean TURN_BASED = false;
    private static final int ConcoctCap = 10;


    public ConcoctPower(final AbstractCreature owner, final int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
    }

    @Override
    public void onInitialApplication() {
        super.onInitialApplication();
        // A first application below 10 converts nothing and just stays as the starting count.
        if (amount >= ConcoctCap)
        {
            // Subtracts 10 once per card. For example, `amount` 23 makes two cards and leaves 3.
            do {
                amount -= ConcoctCap;
                addToBot(new MakeTempCardInHandAction(new Experimentation()));
            }
            while (amount >= ConcoctCap);
            // Only an exact multiple of 10 reaches zero here. The removal uses `addToTop`, so it
            // runs ahead of the card actions queued at the bottom.
            if (amount <= 0)
            {
                addToTop(new RemoveSpecificPowerAction(owner,owner,this));
            }
        }
    }
    @Override
    public void stackPower(int stackAmount) {
        // Adds the new stacks first, so for example 7 plus 8 makes 15, which yields one card and
        // keeps 5.
        amount += stackAmount;
        if (amount >= ConcoctCap)
        {
            do {
                amount -= ConcoctCap;
                addToBot(new MakeTempCardInHandAction(new Experimentation()));
            }
            while (amount >= ConcoctCap);
            if (amount <= 0)
            {
                addToTop(new RemoveSpecificPowerAction(owner,owner,this));
            }
        }
    }

    @Override
    public void updateDescription() {
        // Shows how many stacks remain until the next card.
        this.description = DESCRIPTIONS[0] + (ConcoctCap-amount) + DESCRIPTIONS[1];
    }

    public AbstractPower makeCopy() {
        return new ConcoctPower(owner, amount);
    }
}
