/*
 * Reacts to a chosen monster in one of two ways. If it is a Gravestone or a CharacterEntity, the
 * player chooses among four tragedy cards, all upgraded when requested. Otherwise a Gravestone is
 * spawned from that monster. This happens only when no living Gravestone exists, the monster lacks
 * GravestonePower and it has more than 1 HP.
 */
package velbezo.util.CustomActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.SpawnMonsterAction;
import com.megacrit.cardcrawl.actions.watcher.ChooseOneAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import java.util.ArrayList;

import velbezo.cards.generated.greattragedy.Hamlet;
import velbezo.cards.generated.greattragedy.KingLear;
import velbezo.cards.generated.greattragedy.Macbeth;
import velbezo.cards.generated.greattragedy.Othello;
import velbezo.monsters.Gravestone;
import velbezo.powers.custompowers.CurtainCallPower;
import velbezo.powers.custompowers.GravestonePower;

import spireTogether.monsters.CharacterEntity;

public class MakeGraveAction extends AbstractGameAction {

    private final AbstractMonster mo;
    private final boolean Upgrade;

    public MakeGraveAction(AbstractMonster mo, boolean upgrade)
    {
        this.mo = mo;
        Upgrade = upgrade;
    }

    public void update() {
        boolean Gravestones = false;

        if (mo instanceof Gravestone || mo instanceof CharacterEntity) {
            ArrayList<AbstractCard> Tragics = new ArrayList<>();
            Tragics.add(new Hamlet());
            Tragics.add(new Othello());
            Tragics.add(new KingLear());
            Tragics.add(new Macbeth());

            if(Upgrade)
            {
                for (AbstractCard c : Tragics)
                {
                    c.upgrade();
                }
            }

            addToBot(new ChooseOneAction(Tragics));
        }

        else
            {
                // The loop variable shadows the field; after the loop, mo again means the monster
                // given to the constructor.
                for (AbstractMonster mo : AbstractDungeon.getMonsters().monsters)
                {
                    if (mo instanceof Gravestone && !mo.isDeadOrEscaped())
                    {
                        Gravestones = true;
                        break;
                       }
                }

            if (!Gravestones && !mo.hasPower(GravestonePower.POWER_ID))
            {
                // A monster carrying CurtainCallPower makes the new Gravestone spawn as a minion.
                boolean Minion = mo.hasPower(CurtainCallPower.POWER_ID);

                // A monster at 1 HP or less gets no Gravestone; for example, 1 fails and 2 passes.
                if (mo.currentHealth > 1)
                {
                    AbstractDungeon.actionManager.addToBottom(new SpawnMonsterAction(new Gravestone(mo),
                            Minion));
                }
            }

        }

        isDone = true;
    }
}
