// Stand-in for the chain character mod: a chain that ends with gaining block.
package theUnchainedMod.powers;

import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class StepBackPower extends AbstractChainPower {
    public static final String POWER_ID = "theUnchainedMod:StepBackPower";

    public StepBackPower(AbstractCreature owner, int chainLength, int effectAmount) {
        super(POWER_ID, owner, chainLength, new GainBlockAction(owner, effectAmount));
    }
}
