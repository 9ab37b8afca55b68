/*
 * A neutral power that puts a Burial card into the hand whenever its monster-death hook is invoked
 * through the MonsterDeathTrigger interface. When the owner is a LittleBone, it plays the Grave
 * Digger skull's dodge animation on unblocked hits and its attack animation on attack cards. Its
 * other turn, victory, death and application hooks only defer to super or do nothing, and its
 * amount is not read anywhere here.
 */
package velbezo.powers.custompowers.skulls;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.actions.common.MakeTempCardInHandAction;
import com.megacrit.cardcrawl.actions.utility.UseCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.cards.generated.greattragedy.Burial;
import velbezo.patches.MonsterDeathTrigger;
import velbezo.powers.BasePower;

import skulmod.character.LittleBone;
import skulmod.util.animation.AtlasPaths;

public class GraveDiggerPower extends BasePower implements CloneablePowerInterface, MonsterDeathTrigger
{


    public static final String POWER_ID = VelbeZoMod.makeID("GraveDiggerPower");

    private static final PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;

    public GraveDiggerPower(final AbstractCreature owner, int amount)
    {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
        priority = 100;
    }

    @Override
    public void onMonsterDeath() {
        // The interface's default runs first. Then a fresh Burial is queued at the bottom, so it
        // arrives after actions already waiting. Each death invocation adds one card, whatever the
        // amount.
        MonsterDeathTrigger.super.onMonsterDeath();
        AbstractDungeon.actionManager.addToBottom(new MakeTempCardInHandAction(new Burial()));
    }

    @Override
    public void atStartOfTurn()
    {
        super.atStartOfTurn();
    }

    @Override
    public void onVictory()
    {
        super.onVictory();
    }

    @Override
    public void onDeath()
    {
        super.onDeath();
    }


    @Override
    public void atStartOfTurnPostDraw()
    {

    }

    @Override
    public int onAttacked(DamageInfo info, int damageAmount)
    {
        // The dodge animation needs another creature's non-thorns hit larger than the owner's
        // current block. It is played on the dungeon player.
        if (info.owner != owner && info.type != DamageInfo.DamageType.THORNS && damageAmount - owner.currentBlock > 0 && owner instanceof LittleBone)
        {
            ((LittleBone)AbstractDungeon.player).AnimateSkull(AtlasPaths.GraveDiggerAnim(), "DODGE");
        }
        return super.onAttacked(info,damageAmount);
    }

    @Override
    public void onUseCard(AbstractCard card, UseCardAction action)
    {
        // Only ATTACK-type cards trigger the attack animation.
        if (card.type == AbstractCard.CardType.ATTACK && owner instanceof LittleBone)
        {
            ((LittleBone)AbstractDungeon.player).AnimateSkull(AtlasPaths.GraveDiggerAnim(), "ATTACK");
        }
        super.onUseCard(card,action);
    }


    @Override
    public void onInitialApplication()
    {
       super.onInitialApplication();
    }

    @Override
    public void onRemove()
    {
        super.onRemove();
    }

    @Override
    public void onCardDraw(AbstractCard card)
    {
    }


    @Override
    public void atEndOfTurn(boolean isPlayer)
    {
    }

    @Override
    public void updateDescription() {
        description = DESCRIPTIONS[0];
    }

    @Override
    public AbstractPower makeCopy()
    {
        // The copy keeps the same owner and amount.
        return new GraveDiggerPower(owner, amount);
    }

}
