// Stand-in for the card game: a creature with HP, block and powers; a hit runs through the power hooks.
package com.megacrit.cardcrawl.core;

import com.evacipated.cardcrawl.mod.stslib.fields.creatures.TempHPField;
import com.evacipated.cardcrawl.mod.stslib.powers.interfaces.NonStackablePower;
import com.evacipated.cardcrawl.modthespire.Patcher;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.Hitbox;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import java.util.ArrayList;
import java.util.Comparator;

public abstract class AbstractCreature {
    public String name, id;
    public int currentHealth, maxHealth, currentBlock, lastDamageTaken;
    public boolean isPlayer, isDead, isDying, halfDead;
    public ArrayList<AbstractPower> powers = new ArrayList<>();
    public Hitbox hb, healthHb;
    public float hb_w, hb_h, drawX, drawY;

    /**
     * The game declares damage abstract; its player and monster versions also run relic onAttacked
     * hooks and the owner's onAttackToChangeDamage, which this stub skips.
     */
    public void damage(DamageInfo info) {
        int dmg = Math.max(0, info.output);
        dmg = decrementBlock(info, dmg);
        if (info.type != DamageInfo.DamageType.HP_LOSS) { // StSLib's temporary HP takes what block left
            int temp = TempHPField.tempHp.get(this), used = Math.min(temp, dmg);
            TempHPField.tempHp.set(this, temp - used);
            dmg -= used;
        }
        for (AbstractPower p : powersCopy()) dmg = p.onAttackedToChangeDamage(info, dmg);
        for (AbstractPower p : powersCopy()) dmg = p.onAttacked(info, dmg);
        if (info.owner != null) for (AbstractPower p : info.owner.powersCopy()) p.onAttack(info, dmg, this);
        dmg = Math.max(0, Math.min(dmg, currentHealth));
        lastDamageTaken = dmg;
        if (dmg > 0 && isPlayer) for (AbstractRelic r : relics()) r.onLoseHp(dmg);
        currentHealth -= dmg;
        if (dmg > 0 && isPlayer) for (AbstractRelic r : relics()) r.wasHPLost(dmg);
        // Only the player is marked dead here; the game's monster damage also calls die when
        // health reaches zero.
        if (currentHealth <= 0 && isPlayer) isDead = true;
    }

    public int decrementBlock(DamageInfo info, int damageAmount) {
        int left = damageAmount;
        if (info.type != DamageInfo.DamageType.HP_LOSS && currentBlock > 0) {
            int used = Math.min(currentBlock, left);
            currentBlock -= used;
            left -= used;
        }
        return (Integer) Patcher.postfix(AbstractCreature.class, "decrementBlock", this, left,
                new String[]{"info", "damageAmount"}, new Object[]{info, damageAmount});
    }

    public void addBlock(int blockAmount) {
        Object[] v = {blockAmount};
        if (Patcher.returns(Patcher.prefix(AbstractCreature.class, "addBlock", this, new String[]{"blockAmount"}, v))) return;
        // No relic or power block-gain hooks run here, unlike the game.
        currentBlock = Math.max(0, currentBlock + (Integer) v[0]);
    }

    public void heal(int healAmount) {
        if (isDead || isDying) return;
        for (AbstractPower p : powersCopy()) healAmount = p.onHeal(healAmount);
        if (isPlayer) for (AbstractRelic r : relics()) healAmount = r.onPlayerHeal(healAmount);
        if (healAmount > 0) currentHealth = Math.min(maxHealth, currentHealth + healAmount);
    }

    public boolean hasPower(String powerId) {
        return getPower(powerId) != null;
    }

    public AbstractPower getPower(String powerId) {
        for (AbstractPower p : powers) if (p.ID != null && p.ID.equals(powerId)) return p;
        return null;
    }

    public void addPower(AbstractPower power) {
        AbstractPower had = getPower(power.ID);
        if (had != null && !(power instanceof NonStackablePower)) {
            had.stackPower(power.amount);
            had.updateDescription();
        } else {
            powers.add(power);
            powers.sort(Comparator.comparingInt(p -> p.priority));
        }
    }

    public void healthBarUpdatedEvent() {
    }

    protected void addToBot(AbstractGameAction action) {
        AbstractDungeon.actionManager.addToBottom(action);
    }

    protected void addToTop(AbstractGameAction action) {
        AbstractDungeon.actionManager.addToTop(action);
    }

    public ArrayList<AbstractPower> powersCopy() {
        return new ArrayList<>(powers);
    }

    private static ArrayList<AbstractRelic> relics() {
        return new ArrayList<>(AbstractDungeon.player.relics);
    }
}
