// Stand-in for the card game: a combat visual effect (nothing is shown).
package com.megacrit.cardcrawl.vfx.combat;

import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

public class DarkOrbPassiveEffect extends AbstractGameEffect {
    public DarkOrbPassiveEffect(float x, float y) {
    }
}
