// Stand-in for the card game: plays a sound; nothing is heard here.
package com.megacrit.cardcrawl.actions.utility;

import com.megacrit.cardcrawl.actions.AbstractGameAction;

public class SFXAction extends AbstractGameAction {
    public SFXAction(String key) {
    }

    public SFXAction(String key, float pitchVar) {
    }

    @Override
    public void update() {
        isDone = true;
    }
}
