// Stand-in for the chain character mod: deals damage relayed from another creature.
package theUnchainedMod.actions;

import com.evacipated.cardcrawl.modthespire.Patcher;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class ApplyRelayedDamageAction extends AbstractGameAction {
    public ApplyRelayedDamageAction(AbstractCreature target, int amount) {
        this.target = target;
        this.amount = amount;
    }

    @Override
    public void update() {
        Patcher.insert(ApplyRelayedDamageAction.class, "update", 1, this, new String[]{}, new Object[]{});
        if (amount > 0) target.damage(new DamageInfo(AbstractDungeon.player, amount, DamageInfo.DamageType.THORNS));
        isDone = true;
    }
}
