/*
 * A neutral power with two effects. At each turn start, it grants temporary HP scaled by the
 * owner's missing health. After each NORMAL hit that deals damage to another creature, it queues a
 * ReaperKillAction on that target. When the owner is a LittleBone, it also plays the Grim Reaper
 * skull's dodge and attack animations. Healing and the remaining hooks pass through unchanged.
 */
package velbezo.powers.custompowers.skulls;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.actions.tempHp.AddTemporaryHPAction;
import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.actions.utility.UseCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;
import velbezo.util.CustomActions.ReaperKillAction;

import skulmod.character.LittleBone;
import skulmod.util.animation.AtlasPaths;

public class GrimReaperPower extends BasePower implements CloneablePowerInterface
{


    public static final String POWER_ID = VelbeZoMod.makeID("GrimReaperPower");

    private static final PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;


    public GrimReaperPower(final AbstractCreature owner, int amount)
    {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
        priority = 100;
    }


    /**
     * The fraction of missing health granted each turn as temporary HP.
     */
    private float MissingHPProportion = 0.08f;
    // Grants temporary HP based on missing health, at least 1
    @Override
    public void atStartOfTurn()
    {
        // At full health nothing is granted.
        if(owner.currentHealth < owner.maxHealth) {
            // The result is truncated and then raised to at least 1. Max 80 and current 30 give 50
            // × 0.08 = 4. A missing 5 gives 0.4, which truncates to 0 and becomes 1.
            int THP = Math.max(1,(int)((owner.maxHealth-owner.currentHealth)*MissingHPProportion));
            this.addToBot(new AddTemporaryHPAction(this.owner, this.owner, THP));
        }
    }


    @Override
    public void atStartOfTurnPostDraw()
    {

    }

    @Override
    public int onAttacked(DamageInfo info, int damageAmount)
    {
        // The dodge animation needs another creature's non-thorns hit that exceeds the owner's
        // current block.
        if (info.owner != owner && info.type != DamageInfo.DamageType.THORNS && damageAmount - owner.currentBlock > 0 && owner instanceof LittleBone)
        {
            ((LittleBone)AbstractDungeon.player).AnimateSkull(AtlasPaths.GrimReaperAnim(), "DODGE");
        }
        return super.onAttacked(info,damageAmount);
    }

    @Override
    public void onUseCard(AbstractCard card, UseCardAction action)
    {
        if (card.type == AbstractCard.CardType.ATTACK && owner instanceof LittleBone)
        {
            ((LittleBone)AbstractDungeon.player).AnimateSkull(AtlasPaths.GrimReaperAnim(), "ATTACK");
        }
        super.onUseCard(card,action);
    }

    @Override
    public void onAttack(DamageInfo info, int damageAmount, AbstractCreature target)
    {
        // super runs before the kill check, and the check needs a positive dealt amount, so fully
        // blocked hits queue nothing.
        super.onAttack(info, damageAmount, target);
        if (damageAmount > 0 && info.type == DamageInfo.DamageType.NORMAL)
        {
            // Hits the owner lands on itself are excluded.
            if (target != owner)
            {
                this.addToBot(new ReaperKillAction(target, 0, true));
            }
        }
    }


    @Override
    public void onInitialApplication()
    {
       super.onInitialApplication();
    }

    @Override
    public void onCardDraw(AbstractCard card)
    {}

    @Override
    public int onHeal(int healAmount) {
        // The heal amount is returned unchanged.
        return super.onHeal(healAmount);
    }


    @Override
    public void atEndOfTurn(boolean isPlayer)
    {}

    @Override
    public void updateDescription() {
        description = DESCRIPTIONS[0];
    }

    @Override
    public AbstractPower makeCopy()
    {
        return new GrimReaperPower(owner, amount);
    }


}
