/*
 * A neutral power for two cases. Each NORMAL attack the owner makes queues a CauseBackswingAction
 * carrying the hit's output. In multiplayer, each unblocked hit the owner takes grants temporary
 * max HP to every listed player. When the owner is a LittleBone, it plays the Minotaurus skull's
 * dodge and attack animations. The amount is not used in any calculation here.
 */
package velbezo.powers.custompowers.skulls;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.actions.utility.UseCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;
import velbezo.util.CustomActions.CauseBackswingAction;
import velbezo.util.variables.Vars;

import skulmod.character.LittleBone;
import skulmod.powers.custompowers.TemporaryMaxHP;
import skulmod.util.animation.AtlasPaths;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class MinotaurusPower extends BasePower implements CloneablePowerInterface
{


    public static final String POWER_ID = VelbeZoMod.makeID("MinotaurusPower");

    private static final PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;

    public MinotaurusPower(final AbstractCreature owner, int amount)
    {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
        priority = 100;
    }

    @Override
    public void atStartOfTurn()
    {

    }


    @Override
    public void atStartOfTurnPostDraw()
    {

    }

    @Override
    public void onAttack(DamageInfo info, int damageAmount, AbstractCreature target)
    {
        super.onAttack(info, damageAmount, target);

        // No dealt-damage check is made, so a fully blocked NORMAL hit still queues the action. It
        // carries info.output, the value before the target's block.
        if (info.type == DamageInfo.DamageType.NORMAL)
        {
            addToBot(new CauseBackswingAction(info.output));
        }
    }

    @Override
    public int onAttacked(DamageInfo info, int damageAmount)
    {
        // The dodge animation needs another creature's non-thorns hit above the owner's block. The
        // multiplayer bonus below checks only the block, not who attacked or the damage type.
        if (info.owner != owner && info.type != DamageInfo.DamageType.THORNS && damageAmount - owner.currentBlock > 0 && owner instanceof LittleBone)
        {
            ((LittleBone)AbstractDungeon.player).AnimateSkull(AtlasPaths.Minotaurus(), "DODGE");
        }
        // In multiplayer, unblocked damage grants temporary max HP to the players
        if (damageAmount - owner.currentBlock > 0 && Vars.MultiCheck())
        {
            // Every player returned gets their own new TemporaryMaxHP power.
            for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true))
            {
                CharacterEntity entity = player.GetEntity();
                // The bonus is the larger of half the unblocked damage and 1, capped at half the
                // owner's current health. For example, 9 damage against 3 block gives max(3, 1) =
                // 3, and an owner at 40 HP keeps it at min(20, 3) = 3. An owner at 1 HP gives 0.
                entity.addPower(new TemporaryMaxHP(entity, Math.min(this.owner.currentHealth/2,Math.max((damageAmount-owner.currentBlock)/2,1))));
            }

        }
        // The bonus changes nothing in the incoming damage, which super returns as received.
        return super.onAttacked(info,damageAmount);
    }

    @Override
    public void onUseCard(AbstractCard card, UseCardAction action)
    {
        if (card.type == AbstractCard.CardType.ATTACK && owner instanceof LittleBone)
        {
            ((LittleBone)AbstractDungeon.player).AnimateSkull(AtlasPaths.Minotaurus(), "ATTACK");
        }
        super.onUseCard(card,action);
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
    public void atEndOfTurn(boolean isPlayer)
    {}

    @Override
    public void updateDescription() {
        description = DESCRIPTIONS[0];
    }

    @Override
    public AbstractPower makeCopy()
    {
        return new MinotaurusPower(owner, amount);
    }


}
