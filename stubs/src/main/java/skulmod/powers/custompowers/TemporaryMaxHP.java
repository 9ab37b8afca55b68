// Stand-in for the skull character mod: its Temporary Max HP power, a plain marker that stacks by amount.
package skulmod.powers.custompowers;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class TemporaryMaxHP extends AbstractPower {
    public static final String POWER_ID = "skulmod:TemporaryMaxHP";

    public TemporaryMaxHP(AbstractCreature owner, int amount) {
        super(POWER_ID, PowerType.BUFF, owner, amount);
        name = "Temporary Max HP";
    }

    @Override
    public void updateDescription() {
        description = "Extra Max HP for this combat. (" + amount + ")";
    }
}
