// Stand-in for the card game: one hit on a random living monster.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

public class DamageRandomEnemyAction extends AbstractGameAction {
    private final DamageInfo info;
    private final AttackEffect effect;

    public DamageRandomEnemyAction(DamageInfo info, AttackEffect effect) {
        this.info = info;
        this.effect = effect;
        this.source = info.owner;
        this.actionType = ActionType.DAMAGE;
    }

    @Override
    public void update() {
        isDone = true;
        AbstractMonster m = AbstractDungeon.getMonsters().getRandomMonster(null, true, AbstractDungeon.cardRandomRng);
        // The hit is queued as a DamageAction on the chosen monster, while the game damages it
        // directly during this update.
        if (m != null) addToTop(new DamageAction(m, info, effect));
    }
}
