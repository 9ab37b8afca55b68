// Stand-in for the library basemod: a power that can copy itself.
package basemod.interfaces;

import com.megacrit.cardcrawl.powers.AbstractPower;

public interface CloneablePowerInterface {
    AbstractPower makeCopy();
}
