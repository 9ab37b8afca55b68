// Stand-in for the card game: a small plain monster that does nothing on its turn.
package com.megacrit.cardcrawl.monsters.exordium;

import com.megacrit.cardcrawl.monsters.AbstractMonster;

public class LouseDefensive extends AbstractMonster {
    public LouseDefensive(float x, float y) {
        super("Louse", "LouseDefensive", 12, 0.0F, -5.0F, 180.0F, 140.0F, null, x, y);
    }

    @Override
    public void takeTurn() {
    }

    @Override
    protected void getMove(int num) {
        setMove(null, (byte) 0, Intent.NONE);
    }
}
