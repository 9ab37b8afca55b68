// Stand-in for the chain character mod: gives a creature Relay.
package theUnchainedMod.actions;

import com.evacipated.cardcrawl.modthespire.Patcher;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import theUnchainedMod.patches.RelayHelpers;

public class GainRelayAction extends AbstractGameAction {
    public GainRelayAction(AbstractCreature target, int amount) {
        this.target = target;
        this.amount = amount;
    }

    @Override
    public void update() {
        RelayHelpers.currentRelay.set(target, RelayHelpers.currentRelay.get(target) + amount);
        isDone = true;
        Patcher.postfix(GainRelayAction.class, "update", this, null, new String[]{}, new Object[]{});
    }
}
