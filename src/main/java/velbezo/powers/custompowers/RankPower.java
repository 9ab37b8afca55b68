package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.megacrit.cardcrawl.actions.common.MakeTempCardInHandAction;
import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.cards.generated.comradesystem.ComradeSystem;
import velbezo.powers.BasePower;

public class RankPower extends BasePower implements CloneablePowerInterface {

    public static final String POWER_ID = VelbeZoMod.makeID("RankPower");
    private static final PowerType TYPE = PowerType.BUFF;
    private static final boolean TURN_BASED = false;
    private static final int RankCap = 8;

    public RankPower(AbstractCreature owner, int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
    }

    @Override
    public void onInitialApplication() {
        super.onInitialApplication();

        // Each full 8 ranks becomes one ComradeSystem card queued at the bottom, so applying 19
        // leaves 3 and queues two cards.
        if (this.amount >= RankCap) {
            do {
                this.amount -= RankCap;
                this.addToBot(new MakeTempCardInHandAction(new ComradeSystem()));
            } while (this.amount >= RankCap);
            updateDescription();

            // If cap is hit, then remove the power from the player.
            if (this.amount <= 0) {
                this.addToTop(new RemoveSpecificPowerAction(owner, owner, this));
            }
        }
    }

    @Override
    public void stackPower(int stackAmount) {
        // super.stackPower is not called, so this is the only place the stack grows.
        this.amount += stackAmount;

        if (this.amount >= RankCap) {
            do {
                this.amount -= RankCap;
                this.addToBot(new MakeTempCardInHandAction(new ComradeSystem()));
            } while (this.amount >= RankCap);

            // If cap is hit, then remove the power from the player.
            if (this.amount <= 0) {
                this.addToTop(new RemoveSpecificPowerAction(owner, owner, this));
            }
        }
    }

    @Override
    public void updateDescription() {
        // The rank text is indexed by amount, up to 8: a larger amount, before it is turned into
        // cards, reads as 8. Index 9 and 10 wrap the remaining count.
        this.description = DESCRIPTIONS[0] + 
            DESCRIPTIONS[Math.min(this.amount, RankCap)] + 
            DESCRIPTIONS[9] + 
            (RankCap - amount) + 
            DESCRIPTIONS[10];
    }

    public AbstractPower makeCopy() {
        return new RankPower(owner, amount);
    }

}
