// Stand-in for the card game: a visual effect; nothing is shown, so it is done at its first update.
package com.megacrit.cardcrawl.vfx;

public abstract class AbstractGameEffect {
    public boolean isDone;

    public void update() {
        isDone = true;
    }
}
