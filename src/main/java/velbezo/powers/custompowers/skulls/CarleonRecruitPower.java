/*
 * A neutral power that lowers each hit the owner takes by one for every channeled Comrade orb
 * reporting itself as a veteran. When the owner is a LittleBone, it plays the Carleon Recruit
 * skull's dodge animation on unblocked hits and its attack animation on attack cards. Its turn,
 * draw and end-of-turn hooks do nothing, and its amount takes no part in any calculation here.
 */
package velbezo.powers.custompowers.skulls;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.actions.utility.UseCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.patches.Comrade;
import velbezo.powers.BasePower;

import skulmod.character.LittleBone;
import skulmod.util.animation.AtlasPaths;

public class CarleonRecruitPower extends BasePower implements CloneablePowerInterface
{


    public static final String POWER_ID = VelbeZoMod.makeID("CarleonRecruitPower");

    private static final PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;

    public CarleonRecruitPower(final AbstractCreature owner, int amount)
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

    // Each veteran comrade reduces incoming damage by 1
    @Override
    public float atDamageFinalReceive(float damage, DamageInfo.DamageType type) {
        int Reduc = 0;
        // The reduction applies only when the owner is a player. The orbs are still read from the
        // dungeon player, whoever the owner is.
        if(this.owner instanceof AbstractPlayer) {
            for (AbstractOrb o : AbstractDungeon.player.orbs) {
                if (o instanceof Comrade) {
                    // Non-Comrade orbs and non-veteran Comrades add nothing. For example, three
                    // Comrades of which two are veterans give a reduction of 2.
                    if (((Comrade) o).IsVeteran()) {
                        Reduc = Reduc + 1;
                    }
                }
            }
        }
        // The subtraction has no floor here. 10 damage against 2 veterans passes 8 on to super,
        // and 1 damage against 2 veterans passes -1.
        damage = damage - Reduc;
        return super.atDamageFinalReceive(damage, type);
    }

    @Override
    public int onAttacked(DamageInfo info, int damageAmount)
    {
        // The dodge animation needs another creature's non-thorns hit that exceeds the owner's
        // current block. It is played on the dungeon player.
        if (info.owner != owner && info.type != DamageInfo.DamageType.THORNS && damageAmount - owner.currentBlock > 0 && owner instanceof LittleBone)
        {
            ((LittleBone)AbstractDungeon.player).AnimateSkull(AtlasPaths.CarleonRecruitAnim(), "DODGE");
        }
        return super.onAttacked(info,damageAmount);
    }

    @Override
    public void onUseCard(AbstractCard card, UseCardAction action)
    {
        // Only ATTACK-type cards trigger the attack animation. Skills and powers do not.
        if (card.type == AbstractCard.CardType.ATTACK && owner instanceof LittleBone)
        {
            ((LittleBone)AbstractDungeon.player).AnimateSkull(AtlasPaths.CarleonRecruitAnim(), "ATTACK");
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
        // The copy shares the same owner and amount.
        return new CarleonRecruitPower(owner, amount);
    }


}
