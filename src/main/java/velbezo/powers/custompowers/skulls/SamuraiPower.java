/*
 * Plays skull animations for a neutral power, but only when its owner is a LittleBone. Playing an
 * attack plays the MOON clip for a Strike or the ATTACK clip for anything else. A hit from another
 * creature that gets through block plays the DODGE clip. Both animation calls go to
 * AbstractDungeon.player cast to LittleBone. Removing the power clears the mod-wide
 * VelbeZoMod.HasSamurai flag.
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

import skulmod.cards.attack.Strike;
import skulmod.character.LittleBone;
import skulmod.util.animation.AtlasPaths;

public class SamuraiPower extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID("SamuraiPower");
    private static final PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;

    public SamuraiPower(final AbstractCreature owner, final int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
        // Priority 100 sets where this power falls in the order the owner's powers are processed.
        this.priority=100;
    }

    @Override
    public void atStartOfTurn() {

        super.atStartOfTurn();
    }

    @Override
    public void onVictory() {
        super.onVictory();
    }

    @Override
    public void onDeath() {
        super.onDeath();
    }

    @Override
    public void atStartOfTurnPostDraw() {
    }

    @Override
    public int onAttacked(DamageInfo info, int damageAmount) {
        // Self-inflicted damage and THORNS damage are ignored, so only hits from another source
        // can trigger the dodge clip.
        if(info.owner!=owner&&info.type!= DamageInfo.DamageType.THORNS)
        {
            // DODGE plays only when the damage is greater than current block: 10 damage against 6
            // block leaves 4 and animates, while 5 against 6 does not.
            if(damageAmount-owner.currentBlock>0&&owner instanceof LittleBone)
            {
                ((LittleBone)AbstractDungeon.player).AnimateSkull(AtlasPaths.SamuraiAnim(),"DODGE");
            }
        }
        // The damage amount is never changed here and goes to the parent as it came in.
        return super.onAttacked(info, damageAmount);
    }

    @Override
    public void onUseCard(AbstractCard card, UseCardAction action) {
        if(card.type== AbstractCard.CardType.ATTACK&&owner instanceof LittleBone)
        {
            // Skills and powers play nothing; only ATTACK cards reach this choice between the two
            // clips.
            if(card instanceof Strike)
            {
                ((LittleBone)AbstractDungeon.player).AnimateSkull(AtlasPaths.SamuraiAnim(),"MOON");
            }
            else
            {
                ((LittleBone)AbstractDungeon.player).AnimateSkull(AtlasPaths.SamuraiAnim(),"ATTACK");
            }
        }
        super.onUseCard(card, action);
    }

    @Override
    public void onInitialApplication() {

        super.onInitialApplication();
    }

    @Override
    public void onRemove() {
        // The flag is cleared before the parent removal runs, so it is already false when the
        // parent handles the removal.
        VelbeZoMod.HasSamurai = false;
        super.onRemove();
    }

    @Override
    public void onCardDraw(AbstractCard card) {

    }

    @Override
    public void atEndOfTurn(boolean isPlayer) {

    }

    @Override
    public void updateDescription() {
        description=DESCRIPTIONS[0];
    }

    //  This makes a copy of this power.
    @Override
    public AbstractPower makeCopy() {
        return new SamuraiPower(owner, amount);
    }
}
