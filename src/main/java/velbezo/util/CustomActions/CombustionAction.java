/*
 * Turns a played card into a follow-up effect chosen by its type: skills grant 25 Flame Spirits
 * and 1 energy, attacks hit a random enemy for the card's damage, powers set a flag, and any other
 * type does nothing. For these three types it then queues 1 Burn on a random monster and a stance
 * change: Calm plus one draw after a power, otherwise a return to Neutral. Every effect is queued
 * to the bottom, so this action itself finishes in a single update.
 */
package velbezo.util.CustomActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.animations.VFXAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.DamageRandomEnemyAction;
import com.megacrit.cardcrawl.actions.common.DrawCardAction;
import com.megacrit.cardcrawl.actions.common.GainEnergyAction;
import com.megacrit.cardcrawl.actions.watcher.ChangeStanceAction;
import com.megacrit.cardcrawl.actions.watcher.NotStanceCheckAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.vfx.combat.EmptyStanceEffect;

import velbezo.powers.custompowers.FlameSpirits;

import skulmod.powers.custompowers.Burn;

public class CombustionAction extends AbstractGameAction
{
    private final AbstractCard.CardType type;
    private final AbstractPlayer p;
    private final AbstractCard card;
    private boolean PlayedPower = false;

    public CombustionAction(AbstractCard card)
    {
        this.card = card;
        // Type and player are read once, at construction, so the card's type at that moment
        // decides the branch.
        type = card.type;
        p = AbstractDungeon.player;
    }

    public void update()
    {
        boolean Invalid = false;

        switch (type)

        {
            case SKILL:
                addToBot(new ApplyPowerAction(p, p, new FlameSpirits(p, 25)));
                addToBot(new GainEnergyAction(1));
            break;
            case ATTACK:
                // Uses card.damage as it stands when this update runs, dealt as THORNS damage.
                addToBot(new DamageRandomEnemyAction(new DamageInfo(p, card.damage, DamageInfo.DamageType.THORNS), AttackEffect.FIRE));
            break;
            case POWER:
                PlayedPower = true;
            break;
            default:
                Invalid = true;
            break;
        }

        if (!Invalid)
        {
            addToBot(new RandomApplyPowerAction());

            if(PlayedPower)
            {
                addToBot(new ChangeStanceAction("Calm"));
                addToBot(new DrawCardAction(1));
            }
            else
            {
                // The exit effect plays only when the player is not already in Neutral.
                addToBot(new NotStanceCheckAction("Neutral",
                        new VFXAction(new EmptyStanceEffect(p.hb.cX, p.hb.cY), 0.1F)));
                addToBot(new ChangeStanceAction("Neutral"));
            }
        }
        isDone = true;
    }

    private class RandomApplyPowerAction extends AbstractGameAction
    {
        @Override
        public void update()
        {
            // The target is picked when this inner action runs, after earlier queued effects have
            // resolved.
            AbstractMonster mo = AbstractDungeon.getCurrRoom().monsters.getRandomMonster(true);
            addToBot(new ApplyPowerAction(mo, p, new Burn(mo, 1)));
            isDone = true;
        }
    }
}
