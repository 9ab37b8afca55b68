// Stand-in for the card game: an orb the player channels, with passive and evoke amounts raised by Focus.
package com.megacrit.cardcrawl.orbs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.vfx.BobEffect;

public abstract class AbstractOrb {
    protected static final float NUM_X_OFFSET = 0f;
    protected static final float NUM_Y_OFFSET = 0f;

    public String ID, name, description;
    public int passiveAmount, evokeAmount;
    protected int basePassiveAmount, baseEvokeAmount;
    public float cX, cY;
    protected float angle, channelAnimTimer, fontScale = 1f;
    protected BobEffect bobEffect = new BobEffect();
    protected Color c = Color.WHITE.cpy();

    public abstract void updateDescription();

    public abstract void onEvoke();

    public abstract AbstractOrb makeCopy();

    public void applyFocus() {
        // With no player, this stub uses a Focus of 0.
        AbstractPower focus = AbstractDungeon.player == null ? null : AbstractDungeon.player.getPower("Focus");
        int f = focus == null ? 0 : focus.amount;
        passiveAmount = Math.max(0, basePassiveAmount + f);
        evokeAmount = Math.max(0, baseEvokeAmount + f);
    }

    public void onStartOfTurn() {
    }

    public void onEndOfTurn() {
    }

    public void update() {
    }

    public void updateAnimation() {
    }

    public void triggerEvokeAnimation() {
    }

    public void playChannelSFX() {
    }

    /**
     * Draws nothing here, unlike the game's orbs.
     */
    public void render(SpriteBatch sb) {
    }

    protected void renderText(SpriteBatch sb) {
    }
}
