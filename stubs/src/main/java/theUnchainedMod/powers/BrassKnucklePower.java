// Stand-in for the chain character mod: a chain that ends with gaining energy.
package theUnchainedMod.powers;

import com.megacrit.cardcrawl.actions.common.GainEnergyAction;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class BrassKnucklePower extends AbstractChainPower {
    public static final String POWER_ID = "theUnchainedMod:BrassKnucklePower";

    public BrassKnucklePower(AbstractCreature owner, int chainLength, int effectAmount) {
        super(POWER_ID, owner, chainLength, new GainEnergyAction(effectAmount));
    }
}
