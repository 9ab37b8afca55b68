// Stand-in for the card game: a monster with its move and death; animations are not played.
package com.megacrit.cardcrawl.monsters;

import com.evacipated.cardcrawl.modthespire.Patcher;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.Hitbox;
import com.megacrit.cardcrawl.powers.AbstractPower;

public abstract class AbstractMonster extends AbstractCreature {
    public EnemyType type = EnemyType.NORMAL;
    public boolean escaped;
    public byte nextMove;
    public Intent intent = Intent.NONE;
    protected AnimationState state = new AnimationState();

    protected AbstractMonster(String name, String id, int maxHealth, float hbX, float hbY, float hbW, float hbH,
                              String imgUrl, float offsetX, float offsetY) {
        this.name = name;
        this.id = id;
        this.maxHealth = this.currentHealth = maxHealth;
        this.hb_w = hbW;
        this.hb_h = hbH;
        this.drawX = offsetX;
        this.drawY = offsetY;
        this.hb = new Hitbox(hbW, hbH);
        hb.cX = drawX + hbX;
        hb.cY = drawY + hbY + hbH / 2.0F;
        hb.x = hb.cX - hbW / 2.0F;
        hb.y = hb.cY - hbH / 2.0F;
        this.healthHb = new Hitbox(hbW, 72.0F);
        healthHb.cX = hb.cX;
    }

    public abstract void takeTurn();

    protected abstract void getMove(int num);

    public void rollMove() {
        getMove(AbstractDungeon.aiRng.random(99));
    }

    /**
     * The move name is ignored here, while the game's setMove also keeps the name and a history of
     * moves.
     */
    public void setMove(String moveName, byte nextMove, Intent intent) {
        this.nextMove = nextMove;
        this.intent = intent;
    }

    public void init() {
        rollMove();
    }

    public void usePreBattleAction() {
    }

    public void showHealthBar() {
    }

    /**
     * Loads no skeleton here, unlike the game.
     */
    protected void loadAnimation(String atlasUrl, String skeletonUrl, float scale) {
    }

    public boolean isDeadOrEscaped() {
        return isDying || isDead || escaped;
    }

    @Override
    public void damage(DamageInfo info) {
        Object[] v = {info};
        if (Patcher.returns(Patcher.insert(AbstractMonster.class, "damage", 0, this, new String[]{"info"}, v))) return;
        super.damage((DamageInfo) v[0]);
        if (currentHealth <= 0 && !isDying) die();
    }

    public void die() {
        die(true);
    }

    /**
     * Sets isDead at once, where the game sets only isDying and marks the monster dead after its
     * death fade.
     */
    public void die(boolean triggerRelics) {
        isDying = true;
        isDead = true;
        currentHealth = 0;
        Patcher.insert(AbstractMonster.class, "die", 11, this, new String[]{"triggerRelics"}, new Object[]{triggerRelics});
        for (AbstractPower p : powersCopy()) p.onDeath();
    }

    public enum EnemyType { NORMAL, ELITE, BOSS }

    public enum Intent { NONE }

    public static class AnimationState {
        public void setAnimation(int track, String name, boolean loop) {
        }

        public void addAnimation(int track, String name, boolean loop, float delay) {
        }
    }
}
