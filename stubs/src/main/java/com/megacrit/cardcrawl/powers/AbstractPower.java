// Stand-in for the card game: a power on a creature, with every hook the game calls (defaults change nothing).
package com.megacrit.cardcrawl.powers;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.utility.UseCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.orbs.AbstractOrb;

public abstract class AbstractPower {
    public String name, ID, description;
    public AbstractCreature owner;
    public int amount, priority = 5;
    public PowerType type = PowerType.BUFF;
    public boolean isTurnBased;
    public TextureAtlas.AtlasRegion region48, region128;

    public AbstractPower() {
    }

    /**
     * The game's class has only the no-argument constructor; this one sets name to the id, not a
     * localized name, then calls updateDescription.
     */
    protected AbstractPower(String id, PowerType type, AbstractCreature owner, int amount) {
        this.ID = id;
        this.name = id;
        this.type = type;
        this.owner = owner;
        this.amount = amount;
        updateDescription();
    }

    public void updateDescription() {
    }

    public void stackPower(int stackAmount) {
        amount += stackAmount;
    }

    /**
     * Shows nothing here, while the game adds flash effects.
     */
    public void flash() {
    }

    public void onInitialApplication() {
    }

    public void onRemove() {
    }

    public void onDeath() {
    }

    public void onVictory() {
    }

    public void atStartOfTurn() {
    }

    public void atStartOfTurnPostDraw() {
    }

    public void atEndOfTurn(boolean isPlayer) {
    }

    public void onCardDraw(AbstractCard card) {
    }

    public void onPlayCard(AbstractCard card, AbstractMonster m) {
    }

    public void onUseCard(AbstractCard card, UseCardAction action) {
    }

    public void onAfterCardPlayed(AbstractCard usedCard) {
    }

    public void onApplyPower(AbstractPower power, AbstractCreature target, AbstractCreature source) {
    }

    public int onAttacked(DamageInfo info, int damageAmount) {
        return damageAmount;
    }

    public int onAttackedToChangeDamage(DamageInfo info, int damageAmount) {
        return damageAmount;
    }

    public void onAttack(DamageInfo info, int damageAmount, AbstractCreature target) {
    }

    public float atDamageGive(float damage, DamageInfo.DamageType type) {
        return damage;
    }

    public float atDamageFinalGive(float damage, DamageInfo.DamageType type) {
        return damage;
    }

    public float atDamageReceive(float damage, DamageInfo.DamageType type) {
        return damage;
    }

    public float atDamageFinalReceive(float damage, DamageInfo.DamageType type) {
        return damage;
    }

    public float modifyBlock(float blockAmount) {
        return blockAmount;
    }

    public int onHeal(int healAmount) {
        return healAmount;
    }

    public void onEvokeOrb(AbstractOrb orb) {
    }

    public void onSpecificTrigger() {
    }

    protected void addToBot(AbstractGameAction action) {
        AbstractDungeon.actionManager.addToBottom(action);
    }

    protected void addToTop(AbstractGameAction action) {
        AbstractDungeon.actionManager.addToTop(action);
    }

    public enum PowerType { BUFF, DEBUFF }
}
