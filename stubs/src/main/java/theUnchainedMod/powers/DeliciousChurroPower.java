// Stand-in for the chain character mod: each stack doubles one effect, used up by onSpecificTrigger.
package theUnchainedMod.powers;

import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class DeliciousChurroPower extends AbstractPower {
    public static final String POWER_ID = "theUnchainedMod:DeliciousChurroPower";

    public DeliciousChurroPower(AbstractCreature owner, int amount) {
        super(POWER_ID, PowerType.BUFF, owner, amount);
        name = "Delicious Churro";
    }

    @Override
    public void onSpecificTrigger() {
        amount--;
        if (amount <= 0) addToTop(new RemoveSpecificPowerAction(owner, owner, this));
        else updateDescription();
    }

    @Override
    public void updateDescription() {
        description = "Doubles the next " + amount + " effect(s).";
    }
}
