/*
 * A neutral power that keeps its owner alive against attacks. Each attack's damage is capped at
 * one less than current health. The first time an attack would deal more than current health, it
 * sets `Overkilled`, flashes and switches to the second description. `makeCopy` keeps that flag
 * but resets `amount` to 0.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;

public class GravestonePower extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID("GravestonePower");
    private static final PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;
    public boolean Overkilled = false;
    public GravestonePower(final AbstractCreature owner) {
        // Every shorter constructor chains to the full one, defaulting `amount` to 0 and
        // `Overkilled` to false.
        this(owner, 0,false);
    }
    public GravestonePower(final AbstractCreature owner, final int amount) {
        this(owner, amount, false);
    }
    public GravestonePower(final AbstractCreature owner, final boolean Overkill) {
        this(owner, 0,Overkill);
    }
    public GravestonePower(final AbstractCreature owner, final int amount, final boolean Overkill) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
        Overkilled = Overkill;
    }

    @Override
    public void onInitialApplication() {
        super.onInitialApplication();
    }

    @Override
    public void atStartOfTurn() {
    }

    @Override
    public int onAttackedToChangeDamage(DamageInfo info, int damageAmount) {
        if (!Overkilled) {
            // The check is strictly greater, so damage exactly equal to health leaves the flag
            // unset, though the cap below still applies.
            if (damageAmount > owner.currentHealth)
            {
                Overkilled = true;
                flash();
                updateDescription();
            }
        }
        // The cap applies on every attack, flagged or not. For example, health 10 and damage 15
        // sets the flag and lets 9 through, leaving 1. At health 1 the damage is 0.
        return Math.min(owner.currentHealth - 1, damageAmount);
    }
    @Override
    public void updateDescription() {
        if (Overkilled) {
            this.description = DESCRIPTIONS[1];
        } else {
            this.description = DESCRIPTIONS[0];
        }
    }

    public AbstractPower makeCopy() {
        // Keeps the overkill state, so a copied power shows the same description; `amount` is not
        // passed.
        return new GravestonePower(owner, Overkilled);
    }
}
