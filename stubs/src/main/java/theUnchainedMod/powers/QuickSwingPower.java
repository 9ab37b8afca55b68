// Stand-in for the chain character mod: a chain that ends with drawing cards.
package theUnchainedMod.powers;

import com.megacrit.cardcrawl.actions.common.DrawCardAction;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class QuickSwingPower extends AbstractChainPower {
    public static final String POWER_ID = "theUnchainedMod:QuickSwingPower";

    public QuickSwingPower(AbstractCreature owner, int chainLength, int effectAmount) {
        super(POWER_ID, owner, chainLength, new DrawCardAction(effectAmount));
    }
}
