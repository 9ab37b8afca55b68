// Stand-in for the card game: a relic with its texts, tips and every hook the game calls (defaults do nothing).
package com.megacrit.cardcrawl.relics;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.utility.UseCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.PowerTip;
import com.megacrit.cardcrawl.localization.RelicStrings;
import com.megacrit.cardcrawl.rooms.AbstractRoom;

import java.util.ArrayList;

public abstract class AbstractRelic {
    public String relicId, name, description, flavorText;
    public String[] DESCRIPTIONS;
    public RelicTier tier;
    public LandingSound landingSound;
    public ArrayList<PowerTip> tips = new ArrayList<>();
    public boolean grayscale, usedUp;
    public int counter = -1;
    public Texture img, outlineImg;

    /**
     * imgName is ignored, so img and outlineImg stay null, where the game loads both images from
     * it.
     */
    public AbstractRelic(String setId, String imgName, RelicTier tier, LandingSound sfx) {
        RelicStrings strings = CardCrawlGame.languagePack.getRelicStrings(setId);
        this.relicId = setId;
        this.name = strings.NAME;
        this.DESCRIPTIONS = strings.DESCRIPTIONS;
        this.flavorText = strings.FLAVOR;
        this.tier = tier;
        this.landingSound = sfx;
        this.description = getUpdatedDescription();
        initializeTips();
    }

    public abstract String getUpdatedDescription();

    public abstract AbstractRelic makeCopy();

    /**
     * Builds one tip from name and description; the game also adds tips for keywords found in the
     * description.
     */
    protected void initializeTips() {
        tips.clear();
        tips.add(new PowerTip(name, description));
    }

    public void obtain() {
        AbstractDungeon.player.relics.add(this);
        onEquip();
    }

    /**
     * Shows nothing here, unlike the game.
     */
    public void flash() {
    }

    public void updateDescription(AbstractPlayer.PlayerClass c) {
        description = getUpdatedDescription();
        initializeTips();
    }

    protected void addToBot(AbstractGameAction action) {
        AbstractDungeon.actionManager.addToBottom(action);
    }

    protected void addToTop(AbstractGameAction action) {
        AbstractDungeon.actionManager.addToTop(action);
    }

    public void onEquip() {
    }

    public void onUnequip() {
    }

    public void update() {
    }

    public void atPreBattle() {
    }

    public void atBattleStart() {
    }

    public void atTurnStart() {
    }

    public void atTurnStartPostDraw() {
    }

    public void onObtainCard(AbstractCard c) {
    }

    public void onUseCard(AbstractCard targetCard, UseCardAction useCardAction) {
    }

    public void onVictory() {
    }

    public void justEnteredRoom(AbstractRoom room) {
    }

    public void onEnterRoom(AbstractRoom room) {
    }

    public void onRest() {
    }

    public void onEnterRestRoom() {
    }

    public void onMasterDeckChange() {
    }

    public void onLoseHp(int damageAmount) {
    }

    public void wasHPLost(int damageAmount) {
    }

    public int onPlayerHeal(int healAmount) {
        return healAmount;
    }

    public void onChestOpen(boolean bossChest) {
    }

    public enum RelicTier { STARTER, COMMON, UNCOMMON, RARE, BOSS, SHOP, SPECIAL }

    public enum LandingSound { CLINK, FLAT, HEAVY, MAGICAL, SOLID }
}
