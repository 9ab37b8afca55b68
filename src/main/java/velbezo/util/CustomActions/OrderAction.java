/*
 * Issues an order. It queues a sound, then pushes one action per Comrade orb to call OnOrdered
 * and, with CommanderFormPower, one more to call extraOrders. Because each push goes to the top,
 * extraOrders runs first, the orbs follow in reverse of their order, and the sound plays after all
 * of them.
 */
package velbezo.util.CustomActions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.utility.SFXAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.orbs.AbstractOrb;

import velbezo.patches.Comrade;
import velbezo.powers.custompowers.CommanderFormPower;

public class OrderAction extends AbstractGameAction {
    public void update()
    {
        AbstractDungeon.actionManager.addToBottom(new SFXAction("Skul_Order"));

        for (AbstractOrb o : AbstractDungeon.player.orbs) {
            if (o instanceof Comrade)
                AbstractDungeon.actionManager.addToTop(new AbstractGameAction() {
                    @Override
                    public void update() {
                        ((Comrade) o).OnOrdered();
                        this.isDone = true;
                    }
                });
            }

        if (AbstractDungeon.player.hasPower(CommanderFormPower.POWER_ID))
        {
            AbstractDungeon.actionManager.addToTop(new AbstractGameAction()
            {
                // The power is fetched while this action updates, not when the pushed action runs.
                CommanderFormPower p = (CommanderFormPower) AbstractDungeon.player.getPower(CommanderFormPower.POWER_ID);

                @Override
                public void update()
                {
                    p.extraOrders();
                    isDone = true;
                }
            });
        }

        isDone = true;
    }
}
