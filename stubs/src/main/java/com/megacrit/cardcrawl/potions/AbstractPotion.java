// Stand-in for the card game: a potion with its potency, texts and tips (its images stay unloaded).
package com.megacrit.cardcrawl.potions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.evacipated.cardcrawl.modthespire.Patcher;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.PowerTip;

import java.util.ArrayList;

public abstract class AbstractPotion {
    public String ID, name, description;
    protected int potency;
    public boolean isThrown, targetRequired;
    public Color labOutlineColor = Color.WHITE.cpy();
    public ArrayList<PowerTip> tips = new ArrayList<>();
    public PotionRarity rarity;
    public PotionSize size;
    public PotionColor color;
    private Texture containerImg, liquidImg, hybridImg, spotsImg, outlineImg;

    public AbstractPotion(String name, String id, PotionRarity rarity, PotionSize size, PotionColor color) {
        this.name = name;
        this.ID = id;
        this.rarity = rarity;
        this.size = size;
        this.color = color;
        initializeImage();
        initializeData();
    }

    /**
     * Only runs the Patcher hook; the game loads the potion's images here, so they stay null in
     * this stub.
     */
    public void initializeImage() {
        Patcher.postfix(AbstractPotion.class, "initializeImage", this, null, new String[]{}, new Object[]{});
    }

    public void initializeData() {
        potency = getPotency();
    }

    /**
     * Always asks for ascension 0, where the game passes the run's ascension level.
     */
    public int getPotency() {
        return getPotency(0);
    }

    public abstract int getPotency(int ascensionLevel);

    public abstract void use(AbstractCreature target);

    public abstract AbstractPotion makeCopy();

    protected void addToBot(AbstractGameAction action) {
        AbstractDungeon.actionManager.addToBottom(action);
    }

    protected void addToTop(AbstractGameAction action) {
        AbstractDungeon.actionManager.addToTop(action);
    }

    public enum PotionRarity { COMMON, UNCOMMON, RARE, PLACEHOLDER }

    public enum PotionSize { BOTTLE, SPHERE, JAR }

    public enum PotionColor { WHITE, FIRE, POISON }
}
