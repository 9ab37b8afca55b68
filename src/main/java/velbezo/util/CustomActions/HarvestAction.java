package velbezo.util.CustomActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.vfx.combat.FlashAtkImgEffect;

import velbezo.util.variables.Vars;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PPlayer;

@SuppressWarnings("FieldCanBeLocal")

public class HarvestAction extends AbstractGameAction
{
    private final int damage;
    private final P2PPlayer Harvester;
    private final AbstractPlayer p = AbstractDungeon.player;

    /**
     * damage is the raw damage; Harvester is the other player whose entity deals it and gets healed.
     */
    public HarvestAction(int damage, P2PPlayer Harvester)
    {
        this.damage = damage;
        this.actionType = ActionType.DAMAGE;
        this.Harvester = Harvester;
    }

    @Override
    public void update()
    {
        CharacterEntity e = Harvester.GetEntity();
        AbstractDungeon.effectList.add(new FlashAtkImgEffect(p.hb.cX, p.hb.cY, AttackEffect.SLASH_DIAGONAL, false));
        p.damage(new DamageInfo(Harvester.GetEntity(), damage, DamageInfo.DamageType.NORMAL));

        // Heals by the damage actually taken and gives twice that as block: 10 damage with 4
        // blocked heals 6 and gives 12 block.
        if(p.lastDamageTaken > 0 && !Vars.PlayerFading())
        {
            e.heal(p.lastDamageTaken);
            addToTop(new GainBlockAction(p, p.lastDamageTaken * 2));
        }

        // While fading, the full damage is used instead; the check above excludes this case, so only
        // one branch runs.
        if (Vars.PlayerFading())
        {
            e.heal(damage);
            addToTop(new GainBlockAction(p, damage * 2));
        }


        isDone = true;
        }
    }
