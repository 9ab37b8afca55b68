// Stand-in for the card game: deals one hit to a creature.
package com.megacrit.cardcrawl.actions.common;

import com.evacipated.cardcrawl.modthespire.Patcher;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;

public class DamageAction extends AbstractGameAction {
    private DamageInfo info;

    /**
     * The effect argument is ignored; the game plays it as the hit's animation.
     */
    public DamageAction(AbstractCreature target, DamageInfo info, AttackEffect effect) {
        this.target = target;
        this.source = info.owner;
        this.info = info;
        this.actionType = ActionType.DAMAGE;
    }

    public DamageAction(AbstractCreature target, DamageInfo info) {
        this(target, info, null);
    }

    @Override
    public void update() {
        isDone = true;
        if (target == null || target.isDead || target.isDying) return;
        if (Patcher.returns(Patcher.insert(DamageAction.class, "update", 14, this, new String[]{}, new Object[]{}))) return;
        target.damage(info);
    }
}
