/*
 * A neutral power whose amount is added to every NORMAL hit the owner deals. The amount rises by
 * one each time the static PotionBuff runs while the player holds the power. It drops back to zero
 * at the start of each turn, on first application, on removal, on victory and on death. So any
 * bonus lasts only until the next turn starts. When the owner is a LittleBone, it also plays the
 * Alchemist skull's dodge animation on unblocked hits and its attack animation on attack cards.
 */
package velbezo.powers.custompowers.skulls;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.actions.utility.UseCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;

import skulmod.character.LittleBone;
import skulmod.util.animation.AtlasPaths;

public class AlchemistPower extends BasePower implements CloneablePowerInterface
{


    public static final String POWER_ID = VelbeZoMod.makeID("AlchemistPower");

    private static final PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;


    public AlchemistPower(final AbstractCreature owner, int amount)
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
        // The animation plays only when another creature's non-thorns hit is larger than the
        // owner's block. For example, 5 damage against 3 block gives 2 > 0 and plays it, while 3
        // against 3 does not. The animation is sent to the dungeon player, not to the owner
        // reference.
        if (info.owner != owner && info.type != DamageInfo.DamageType.THORNS && damageAmount - owner.currentBlock > 0 && owner instanceof LittleBone)
        {
            ((LittleBone)AbstractDungeon.player).AnimateSkull(AtlasPaths.AlchemistAnim(), "DODGE");
        }
        // The animation is the only side effect, so the incoming damage is returned unchanged
        // through super.
        return super.onAttacked(info,damageAmount);
    }

    @Override
    public void onUseCard(AbstractCard card, UseCardAction action)
    {
        if (card.type == AbstractCard.CardType.ATTACK && owner instanceof LittleBone)
        {
            ((LittleBone)AbstractDungeon.player).AnimateSkull(AtlasPaths.AlchemistAnim(), "ATTACK");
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
     * The power is found on the current player rather than through an instance, so callers need no
     * reference to it. If the player lacks the power, nothing happens. Each call adds exactly one
     * to the amount and flashes the icon. potionName does not affect the result.
     */
    public static void PotionBuff(String potionName)
    {
        if(AbstractDungeon.player.hasPower(POWER_ID))
        {
            AlchemistPower AlchPow = (AlchemistPower) AbstractDungeon.player.getPower(POWER_ID);
            AlchPow.amount++;
            AlchPow.flash();
        }
    }

    /**
     * The amount is set to zero directly, with no flash and no description refresh.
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
        return new AlchemistPower(owner, amount);
    }

    @Override
    public float atDamageGive(float damage, DamageInfo.DamageType type)
    {
        // Only NORMAL damage is raised. With amount 2, a 6-damage attack becomes 8, while thorns
        // and HP-loss damage pass through unchanged.
        if (type == DamageInfo.DamageType.NORMAL)
        {
            return damage + amount;
        }
        return damage;
    }

    // Counts the debuffs on the given monster
    public float PassiveDamage(AbstractMonster monster)
    {
        int i = 0;
        // A null monster yields 0. A monster with two debuffs and one buff yields 2.0.
        if(monster != null) {
            for (AbstractPower power : monster.powers) {
                if (power.type == PowerType.DEBUFF) {
                    i++;
                }
            }
        }
        return i;
    }


}
