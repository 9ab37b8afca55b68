// Stand-in for the card game: the energy panel (the player's energy this turn; nothing is drawn).
package com.megacrit.cardcrawl.ui.panels;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evacipated.cardcrawl.modthespire.Patcher;

public class EnergyPanel {
    public static int totalCount;

    public void update() {
        Patcher.prefix(EnergyPanel.class, "update", this, new String[]{}, new Object[]{});
    }

    public void renderOrb(SpriteBatch sb) {
        Patcher.prefix(EnergyPanel.class, "renderOrb", this, new String[]{"sb"}, new Object[]{sb});
    }
}
