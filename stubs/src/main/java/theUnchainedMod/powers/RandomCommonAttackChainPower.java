// Stand-in for the chain character mod: a chain that ends with a random common attack in hand.
package theUnchainedMod.powers;

import theUnchainedMod.actions.RandomCommonAttackAction;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class RandomCommonAttackChainPower extends AbstractChainPower {
    public static final String POWER_ID = "theUnchainedMod:RandomCommonAttackChainPower";

    public RandomCommonAttackChainPower(AbstractCreature owner, int chainLength, boolean upgraded) {
        super(POWER_ID, owner, chainLength, new RandomCommonAttackAction(upgraded));
    }
}
