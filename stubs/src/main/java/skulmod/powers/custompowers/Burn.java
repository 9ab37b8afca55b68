// Stand-in for the skull character mod: its Burn power, a plain marker that stacks by amount.
package skulmod.powers.custompowers;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class Burn extends AbstractPower {
    public static final String POWER_ID = "skulmod:Burn";

    public Burn(AbstractCreature owner, int amount) {
        super(POWER_ID, PowerType.DEBUFF, owner, amount);
        name = "Burn";
    }

    @Override
    public void updateDescription() {
        description = "Takes damage each turn. (" + amount + ")";
    }
}
