// Stand-in for the card game: shows an effect; nothing is drawn here.
package com.megacrit.cardcrawl.actions.animations;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

public class VFXAction extends AbstractGameAction {
    public VFXAction(AbstractGameEffect effect, float duration) {
    }

    @Override
    public void update() {
        isDone = true;
    }
}
