/*
 * Creates one random flask potion and hands it to either the local player or a given
 * CharacterEntity. The potion is picked from four flasks with the run's cardRandomRng, so the
 * result follows the seed. A non-null player takes priority over an entity, and with neither set
 * the potion still goes through ObtainPotionAction.
 */
package velbezo.util.CustomActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.ObtainPotionAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.potions.FirePotion;

import velbezo.potions.IgnitionFlask;
import velbezo.potions.NeurolepsisFlask;
import velbezo.potions.NitrogenFlask;
import velbezo.potions.PollutantFlask;

import spireTogether.monsters.CharacterEntity;

public class MakeFlaskAction extends AbstractGameAction
{
    private final AbstractPlayer p;
    private final CharacterEntity chara;

    public MakeFlaskAction(CharacterEntity m)
    {
        // Entity-only form; the potion is added straight to that entity.
        this(null, m);
    }

    public MakeFlaskAction(AbstractPlayer p)
    {
        this(p, null);
    }

    public MakeFlaskAction(AbstractPlayer p, CharacterEntity m)
    {
        this.p = p;
        this.chara = m;
    }

    public void update()
    {
        // Each value from 1 to 4 selects one flask below.
        int PotNum = AbstractDungeon.cardRandomRng.random(1, 4);

        AbstractPotion o;

        switch (PotNum) {
            case 1:
                o = new IgnitionFlask();
            break;

            case 2:
                o = new NitrogenFlask();
            break;

            case 3:
                o = new NeurolepsisFlask();
            break;

            case 4:
                o = new PollutantFlask();
            break;

            default:
                o = new FirePotion();
            break;
        }

        // p is only tested for null; ObtainPotionAction gives the potion to the current player and
        // is pushed on top of the queue, so it resolves next.
        if (p != null) {
            addToTop(new ObtainPotionAction(o));
        }

        else if (chara != null) {
            chara.addPotion(o);
        }

        if (p == null && chara == null)
        {
            addToTop(new ObtainPotionAction(o));
        }

        isDone = true;
    }
}
