// Stand-in for the chain character mod: a chain that ends with Intangible.
package theUnchainedMod.powers;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.IntangiblePower;

public class PlayDeadPower extends AbstractChainPower {
    public static final String POWER_ID = "theUnchainedMod:PlayDeadPower";

    public PlayDeadPower(AbstractCreature owner, int chainLength, int effectAmount) {
        super(POWER_ID, owner, chainLength, new ApplyPowerAction(owner, owner, new IntangiblePower(owner, effectAmount)));
    }
}
