// Stand-in for the chain character mod: a chain that counts cards played down to its finishing action.
package theUnchainedMod.powers;

import com.evacipated.cardcrawl.modthespire.Patcher;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

public abstract class AbstractChainPower extends AbstractPower {
    public AbstractGameAction finishedChainAction;

    public AbstractChainPower(String id, AbstractCreature owner, int amount, AbstractGameAction finishedChainAction) {
        super(id, PowerType.BUFF, owner, amount);
        this.finishedChainAction = finishedChainAction;
    }

    @Override
    public void onAfterCardPlayed(AbstractCard usedCard) {
        if (amount <= 0) return;
        amount--;
        if (amount == 0) finishMe();
        else updateDescription();
    }

    public void finishMe() {
        addToBot(finishedChainAction);
        addToBot(new RemoveSpecificPowerAction(owner, owner, this));
        Patcher.postfix(AbstractChainPower.class, "finishMe", this, null, new String[]{}, new Object[]{});
    }

    @Override
    public void updateDescription() {
        description = "Finishes after " + amount + " more card(s) are played.";
    }
}
