/*
 * Applies a charge that, after it is armed, answers the owner being attacked by damaging a random
 * monster and passing half its charge to another random monster. A new instance starts Fresh and
 * only arms at the owner's next start of turn. Spread copies are created already armed, so they
 * can fire at once. Whenever an armed instance is hit it removes itself, so the charge steps down
 * along a chain of monsters until half of it rounds to zero.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;

public class StaticPower extends BasePower implements CloneablePowerInterface {

    public static final String POWER_ID = VelbeZoMod.makeID("StaticPower");
    private static final PowerType TYPE = PowerType.DEBUFF;
    private static final boolean TURN_BASED = false;

    /**
     * While true the power only displays its first description and ignores attacks.
     */
    private boolean Fresh;

    public StaticPower(final AbstractCreature owner, AbstractCreature source, int amount) {
        // The plain constructor always creates an unarmed instance.
        this(owner, source, amount, true);
    }

    public StaticPower(final AbstractCreature owner, AbstractCreature source, int amount, boolean Fresh) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
        this.source = source;
        this.Fresh = Fresh;

        updateDescription();
    }

    @Override
    public void atStartOfTurn() {
        super.atStartOfTurn();

        // Arming happens once; later starts of turn find Fresh false and do nothing.
        if (Fresh) {
            Fresh = false;
            updateDescription();

            flash();
        }
    }

    @Override
    public void updateDescription() {
        if (Fresh) {
            this.description = DESCRIPTIONS[0];
        } else {
            this.description = DESCRIPTIONS[1] + this.amount + DESCRIPTIONS[2] + Math.max(this.amount / 2, 1)
                    + DESCRIPTIONS[3];
        }
    }

    @Override
    public int onAttacked(DamageInfo info, int damageAmount) {
        if (!Fresh) {

            CardCrawlGame.sound.play("ORB_LIGHTNING_CHANNEL");

            // The two picks are made separately, so the damaged monster and the one that receives
            // the charge can be the same or different.
            AbstractMonster mo = AbstractDungeon.getRandomMonster();
            AbstractMonster mo2 = AbstractDungeon.getRandomMonster();

            // Blast back and apply potency
            if (this.amount / 2 > 0 && !AbstractDungeon.getCurrRoom().monsters.areMonstersBasicallyDead()
                    && !mo.isDeadOrEscaped()) {
                // Example: amount 5 deals 5 thorns damage and passes 2; the 2 deals 2 and passes
                // 1; at 1, 1/2 is 0, so that last instance removes itself without doing either.
                this.addToTop(new DamageAction(mo, new DamageInfo(this.source, this.amount, DamageInfo.DamageType.THORNS)));
                // Both are added to the top, so the ApplyPowerAction, added last, resolves before
                // the damage. Passing false arms the new instance at once.
                this.addToTop(new ApplyPowerAction(mo2, this.source, new StaticPower(mo2, this.source, this.amount / 2,
                        false)));
            }

            // Added to the top last, so the self-removal resolves before the damage and the
            // transfer. Removal happens even when the checks above skip the blast.
            this.addToTop(new RemoveSpecificPowerAction(this.owner, this.owner, this));
        }
        // The damage taken is left unchanged; this power only reacts to the hit.
        return super.onAttacked(info, damageAmount);
    }

    public AbstractPower makeCopy() {
        // The copy keeps Fresh, so an armed instance copies as armed.
        return new StaticPower(owner, source, amount, Fresh);
    }

}
