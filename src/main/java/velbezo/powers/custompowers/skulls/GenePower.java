/*
 * A neutral power that makes the player's Genie orbs absorb incoming hits before they reach HP.
 * The orbs are tried in channel order. Any orb whose health falls to zero or below is queued for
 * removal. Like the Alchemist power, its amount grows by one through PotionBuff and resets to zero
 * at turn start, application, removal, victory and death. It also plays the Gene skull's
 * animations when the owner is a LittleBone.
 */
package velbezo.powers.custompowers.skulls;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.actions.utility.UseCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.orbs.GenieOrb;
import velbezo.powers.BasePower;
import velbezo.util.CustomActions.RemoveOrbAction;

import skulmod.character.LittleBone;
import skulmod.util.animation.AtlasPaths;

public class GenePower extends BasePower implements CloneablePowerInterface
{


    public static final String POWER_ID = VelbeZoMod.makeID("GenePower");

    private static final PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;


    public GenePower(final AbstractCreature owner, int amount)
    {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
        priority = 100;
    }

    @Override
    public void atStartOfTurn()
    {
        super.atStartOfTurn();
        Reset();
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
            ((LittleBone)AbstractDungeon.player).AnimateSkull(AtlasPaths.GeneAnim(), "DODGE");
        }
        return super.onAttacked(info,damageAmount);
    }

    @Override
    public void onUseCard(AbstractCard card, UseCardAction action)
    {
        if (card.type == AbstractCard.CardType.ATTACK && owner instanceof LittleBone)
        {
            ((LittleBone)AbstractDungeon.player).AnimateSkull(AtlasPaths.GeneAnim(), "ATTACK");
        }
        super.onUseCard(card,action);
    }


    @Override
    public void onInitialApplication()
    {
       super.onInitialApplication();
       Reset();
    }

    @Override
    public void onRemove()
    {
        super.onRemove();
        Reset();
    }



    @Override
    public void atEndOfTurn(boolean isPlayer)
    {
    }

    /**
     * If the player lacks the power, nothing happens. Otherwise each call adds one to the amount
     * and flashes the icon.
     */
    public static void PotionBuff(String potionName)
    {
        if(AbstractDungeon.player.hasPower(POWER_ID))
        {
            GenePower GenePow = (GenePower) AbstractDungeon.player.getPower(POWER_ID);
            GenePow.amount++;
            GenePow.flash();
        }
    }

    /**
     * The amount is cleared to zero with no visual feedback.
     */
    private void Reset()
    {
        amount=0;
    }

    @Override
    public void onCardDraw(AbstractCard card)
    {
    }

    @Override
    public void onVictory()
    {
        super.onVictory();
        Reset();
    }


    @Override
    public void onDeath()
    {
        super.onDeath();
        Reset();
    }

    @Override
    public void updateDescription() {
        description = DESCRIPTIONS[0];
    }

    @Override
    public AbstractPower makeCopy()
    {
        return new GenePower(owner, amount);
    }

    // Genie orbs soak up incoming damage; an orb holding at least half of it absorbs all of it
    @Override
    public int onAttackedToChangeDamage(DamageInfo info, int damageAmount) {
        // NextDamage carries what is still unabsorbed from one Genie orb to the next. Non-Genie
        // orbs are skipped.
        int OrbHP = 0;
        int NextDamage = damageAmount;
        for(AbstractOrb o : AbstractDungeon.player.orbs) {
            if(o instanceof GenieOrb) {
                OrbHP = ((GenieOrb)o).GenieHP;
                // The integer halving decides the case. With 10 damage, an orb holding 6 passes
                // the check (6 >= 5): it loses 6 and the whole hit is absorbed. An orb holding 4
                // fails, drops to 0, and leaves 6 for the next orb.
                if(OrbHP>= NextDamage/2)
                {
                    ((GenieOrb)o).GenieHP = ((GenieOrb)o).GenieHP - Math.min(OrbHP, NextDamage);
                    o.updateDescription();
                    // Once an orb passes the check, any later orbs with non-negative health also
                    // pass against 0 and lose nothing.
                    NextDamage = 0;
                }
                else
                {
                    ((GenieOrb)o).GenieHP = ((GenieOrb)o).GenieHP - Math.min(OrbHP, NextDamage);
                    o.updateDescription();
                    NextDamage = NextDamage - Math.min(NextDamage, OrbHP);
                }
                if(((GenieOrb)o).GenieHP<=0)
                {
                    // Removal is queued as an action instead of being done inside the loop, so the
                    // orbs list is not changed while it is being iterated. It goes to the top so
                    // it runs ahead of already queued actions.
                    AbstractDungeon.actionManager.addToTop(new RemoveOrbAction(o));
                }
            }
        }
        // Whatever no Genie orb absorbed is the damage the owner actually takes. With no Genie
        // orbs, the hit is unchanged.
        return NextDamage;
    }
}
