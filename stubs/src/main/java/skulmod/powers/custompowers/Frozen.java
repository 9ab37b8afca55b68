// Stand-in for the skull character mod: its Frozen power, a plain marker that stacks by amount.
package skulmod.powers.custompowers;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class Frozen extends AbstractPower {
    public static final String POWER_ID = "skulmod:Frozen";

    public Frozen(AbstractCreature owner, int amount) {
        super(POWER_ID, PowerType.DEBUFF, owner, amount);
        name = "Frozen";
    }

    @Override
    public void updateDescription() {
        description = "Cannot act while frozen. (" + amount + ")";
    }
}
