// Stand-in for the chain character mod: its Momentum, a plain stacking buff.
package theUnchainedMod.powers;

import com.evacipated.cardcrawl.modthespire.Patcher;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class MomentumPower extends AbstractPower {
    public static final String POWER_ID = "theUnchainedMod:MomentumPower";

    public MomentumPower(AbstractCreature owner, int amount) {
        super(POWER_ID, PowerType.BUFF, owner, amount);
        name = "Momentum";
    }

    @Override
    public void stackPower(int stackAmount) {
        super.stackPower(stackAmount);
        Patcher.postfix(MomentumPower.class, "stackPower", this, null, new String[]{"stackAmount"}, new Object[]{stackAmount});
    }

    @Override
    public void onInitialApplication() {
        super.onInitialApplication();
        Patcher.postfix(MomentumPower.class, "onInitialApplication", this, null, new String[]{}, new Object[]{});
    }

    @Override
    public void updateDescription() {
        description = "Momentum: " + amount + ".";
    }
}
