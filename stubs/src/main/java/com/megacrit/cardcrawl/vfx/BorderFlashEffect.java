// Stand-in for the card game: a flash of the screen border (nothing is shown).
package com.megacrit.cardcrawl.vfx;

import com.badlogic.gdx.graphics.Color;

public class BorderFlashEffect extends AbstractGameEffect {
    public BorderFlashEffect(Color color, boolean additive) {
    }
}
