// Stand-in for the card game: the player's stance and its hooks (defaults do nothing).
package com.megacrit.cardcrawl.stances;

import com.megacrit.cardcrawl.cards.AbstractCard;

public abstract class AbstractStance {
    public String ID, name, description;

    public static AbstractStance getStanceFromName(String name) {
        if ("Calm".equals(name)) return new CalmStance();
        if ("Neutral".equals(name)) return new NeutralStance();
        return null;
    }

    public void onEnterStance() {
    }

    public void onExitStance() {
    }

    public void atStartOfTurn() {
    }

    public void onPlayCard(AbstractCard card) {
    }
}
