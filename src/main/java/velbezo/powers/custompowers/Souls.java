/*
 * Raises its owner's maximum HP by Factor for each point of amount, and takes the bonus back at
 * the end of combat or on removal. Applying and stacking each add their share of max HP right
 * away. onVictory and onRemove subtract the whole current amount times Factor and then clamp
 * current HP. The HPUp flag lets only the first of those two hooks undo the bonus.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;

public class Souls extends BasePower implements CloneablePowerInterface {

    public static final String POWER_ID = VelbeZoMod.makeID("Souls");
    private static final PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;

    /**
     * Stays true between any gain and the first undo, so the bonus cannot be taken off twice.
     */
    private boolean HPUp;
    private final int Factor = 2;

    public Souls(final AbstractCreature owner, int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
    }

    @Override
    public void onInitialApplication() {
        super.onInitialApplication();

        // Example: amount 3 adds 6 max HP; stacking 2 more adds 4, so amount 5 stands for a bonus
        // of 10.
        this.owner.maxHealth += this.amount * Factor;
        this.HPUp = true;
        this.owner.healthBarUpdatedEvent();
    }

    @Override
    public void stackPower(int stackAmount) {
        super.stackPower(stackAmount);

        // A negative stackAmount lowers max HP at once by twice that amount.
        this.owner.maxHealth += stackAmount * Factor;
        this.HPUp = true;
        this.owner.healthBarUpdatedEvent();
    }

    @Override
    public void onPlayCard(AbstractCard card, AbstractMonster m) {
        super.onPlayCard(card, m);
    }

    @Override
    public void onApplyPower(AbstractPower power, AbstractCreature target, AbstractCreature source) {
        super.onApplyPower(power, target, source);
    }

    public void atStartOfTurnPostDraw() {

    }

    @Override
    public void onVictory() {
        if (this.HPUp) {
            // This subtracts amount × Factor at the current amount, which matches the sum added so
            // far because every change to amount went through these two methods.
            this.owner.maxHealth -= this.amount * Factor;
            // Current HP is clamped so it never sits above the lowered maximum.
            this.owner.currentHealth = Math.min(this.owner.currentHealth, this.owner.maxHealth);
            this.HPUp = false;
        }
    }

    @Override
    public void onRemove() {
        if (this.HPUp) {
            this.owner.maxHealth -= this.amount * Factor;
            this.owner.currentHealth = Math.min(this.owner.currentHealth, this.owner.maxHealth);
            this.HPUp = false;
        }
    }

    public void onCardDraw(AbstractCard card) {

    }

    @Override
    public void atEndOfTurn(boolean isPlayer) {
    }

    @Override
    public void updateDescription() {
        // Shows the HP bonus, amount times Factor, rather than the raw stack count.
        this.description = DESCRIPTIONS[0] + (this.amount * Factor) + DESCRIPTIONS[1];
    }

    public AbstractPower makeCopy() {
        return new Souls(owner, amount);
    }

}
