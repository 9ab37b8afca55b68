/*
 * Channels an orb that holds part of the player's current health. On creation it moves up to hpCap
 * HP from the player into GenieHP, never leaving the player below 1. When evoked it queues a heal
 * for the amount taken at creation. The orb shows two numbers: the held HP, and a damage figure
 * made by running a private Strike card through the player's powers and halving the result.
 * applyFocus pins the passive value to its base and mirrors GenieHP into evokeAmount, and
 * updateDescription builds its text from those values, so it must run after GenieHP is set.
 */
package velbezo.orbs;

import basemod.abstracts.CustomOrb;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.megacrit.cardcrawl.actions.common.HealAction;
import com.megacrit.cardcrawl.actions.utility.SFXAction;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.FontHelper;
import com.megacrit.cardcrawl.localization.OrbStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.vfx.combat.DarkOrbActivateEffect;
import com.megacrit.cardcrawl.vfx.combat.DarkOrbPassiveEffect;

import velbezo.VelbeZoMod;

import skulmod.cards.attack.Strike;

import spireTogether.SpireTogetherMod;
import spireTogether.network.P2P.P2PManager;

public class GenieOrb extends CustomOrb {
    public static final String ORB_ID = VelbeZoMod.makeID("GenieOrb");
    private static final OrbStrings orbString = CardCrawlGame.languagePack.getOrbString(ORB_ID);
    public static final String[] DESCRIPTIONS = orbString.DESCRIPTION;
    private static final int PASSIVE_AMOUNT = 1;
    private static final int EVOKE_AMOUNT = 0;

    /**
     * Scratch card used only by MyDmg to apply the player's damage modifiers. It is assigned after
     * the constructor's first updateDescription call, so that call sees it as null.
     */
    private final Strike DamageCard;

    private float vfxTimer = 1f;
    private float vfxIntervalMin = 0.1f;
    private float vfxIntervalMax = 0.4f;

    public int GenieHP;
    /**
     * Amount taken at creation. Unlike GenieHP it is final, so the evoke heal and the description
     * keep this figure even if GenieHP is changed from outside.
     */
    public final int GenieStartHP;

    public GenieOrb(int hpCap) {
        super(ORB_ID, orbString.NAME, PASSIVE_AMOUNT, EVOKE_AMOUNT,
                DESCRIPTIONS[1], DESCRIPTIONS[1], "velbezo/orbs/GenieOrb.png");

        int hp = 0;
        // Example: at 30 HP with hpCap 10 the orb takes 10 and the player drops to 20; at 5 HP it
        // takes 4 and the player drops to 1; at 1 HP or less it takes 0 and nothing moves.
        if(AbstractDungeon.player.currentHealth > 1) hp = Math.min(AbstractDungeon.player.currentHealth-1, hpCap);

        GenieHP = hp;
        GenieStartHP = hp;

        if(GenieHP > 0){
            AbstractDungeon.player.currentHealth -= GenieHP;
            AbstractDungeon.player.healthBarUpdatedEvent();
            // In a connected multiplayer session the change is also reported through the P2P
            // manager's own-player entry; the health bar update above only covers the local
            // display.
            if(SpireTogetherMod.isConnected)
                P2PManager.GetSelf().UpdateHealth(true);
        }

        this.updateDescription();
        DamageCard = new Strike();

        // Randomize animation
        this.angle = MathUtils.random(360.0f);
        this.channelAnimTimer = 0.5f;
    }

    public GenieOrb() {
        // Default cap of 1, so this constructor, and makeCopy which uses it, moves at most 1 HP
        // from the player into the new orb.
        this(1);
    }

    @Override
    public void update() {
        super.update();
    }

    @Override
    public void updateDescription() {
        this.applyFocus();
        this.description = DESCRIPTIONS[0] + MyDmg(null) + DESCRIPTIONS[1] + evokeAmount
                + DESCRIPTIONS[2] + GenieStartHP + DESCRIPTIONS[3];
    }

    // When focus changes
    @Override
    public void applyFocus() {
        this.passiveAmount = this.basePassiveAmount;
        // evokeAmount mirrors the held HP instead of a Focus-scaled value; Focus is not read here.
        this.evokeAmount = GenieHP;
    }

    // On turn start
    @Override
    public void onStartOfTurn() {
    }

    // When the orb is end turn pass
    @Override
    public void onEndOfTurn() { super.onEndOfTurn(); }

    // Add VFX effects to the orb
    @Override
    public void updateAnimation() {
        super.updateAnimation();
        this.angle += Gdx.graphics.getDeltaTime() * 45.0F;
        this.vfxTimer -= Gdx.graphics.getDeltaTime();
        if (this.vfxTimer < 0.0f) {
            AbstractDungeon.effectList.add(new DarkOrbPassiveEffect(this.cX, this.cY));
            this.vfxTimer = MathUtils.random(vfxIntervalMin, vfxIntervalMax);
        }
    }

    protected void renderText(SpriteBatch sb) {
        FontHelper.renderFontCentered(sb, FontHelper.cardEnergyFont_L, Integer.toString(GenieHP),
                this.cX + NUM_X_OFFSET, this.cY + this.bobEffect.y / 2.0F + NUM_Y_OFFSET - 4.0F * Settings.scale,
                Color.GREEN.cpy(), this.fontScale);

        // Damage figure drawn above the held HP, recomputed every frame through MyDmg with no
        // target.
        FontHelper.renderFontCentered(sb, FontHelper.cardEnergyFont_L, Integer.toString(MyDmg(null)),
                this.cX + NUM_X_OFFSET, this.cY + this.bobEffect.y / 2.0F + NUM_Y_OFFSET + 20.0F * Settings.scale,
                Color.RED.cpy(), this.fontScale);
    }

    @Override
    public void triggerEvokeAnimation() { AbstractDungeon.effectsQueue.add(new DarkOrbActivateEffect(this.cX, this.cY)); }

    @Override
    public void playChannelSFX() { CardCrawlGame.sound.play("SKUL_BONE_FRAGMENTS", 0.6F); }

    // Create an instance of the orb.
    @Override
    public AbstractOrb makeCopy() { return new GenieOrb(); }

    @Override
    public void onEvoke() {
        // Heals by GenieStartHP, the amount taken at creation, not by the current GenieHP.
        AbstractDungeon.actionManager.addToBottom(new HealAction(AbstractDungeon.player, AbstractDungeon.player, GenieStartHP));
        AbstractDungeon.actionManager.addToBottom(new SFXAction("SKUL_BONE_FRAGMENTS", 0.9F));
    }

    // See what the dmg would be
    public int MyDmg(AbstractMonster mo){
        // Null only during the constructor's own updateDescription call, which then shows 1.
        if(DamageCard != null){
            DamageCard.baseDamage = passiveAmount;
            DamageCard.applyPowers();
            DamageCard.calculateCardDamage(mo);
            // Integer halving with a floor of 1: a card damage of 5 gives 2, and a card damage of
            // 1 or 0 gives 1.
            return Math.max(1, DamageCard.damage / 2);
        }
        return 1;
    }
}
