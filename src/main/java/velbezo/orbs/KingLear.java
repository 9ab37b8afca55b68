/*
 * Channels a countdown orb that turns the player's Lament into Vigor. At each end of turn it
 * applies Vigor equal to Lament divided by 6, and skips the turn when that is 0. Its timer starts
 * at 2, falls by one at each start of turn and rises by one whenever a monster dies. At 0 or below
 * the orb queues its own evoke on top of the action queue, and the evoke itself does nothing.
 * applyFocus derives both shown numbers: the Vigor amount from Lament, and evokeAmount from the
 * timer. Each timer change is followed by updateDescription to keep the text current.
 */
package velbezo.orbs;

import basemod.abstracts.CustomOrb;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.evacipated.cardcrawl.mod.stslib.actions.defect.EvokeSpecificOrbAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.FontHelper;
import com.megacrit.cardcrawl.localization.OrbStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.powers.watcher.VigorPower;
import com.megacrit.cardcrawl.vfx.combat.DarkOrbActivateEffect;
import com.megacrit.cardcrawl.vfx.combat.DarkOrbPassiveEffect;

import velbezo.VelbeZoMod;
import velbezo.monsters.Gravestone;
import velbezo.patches.MonsterDeathTrigger;
import velbezo.powers.custompowers.LamentPower;

public class KingLear extends CustomOrb implements MonsterDeathTrigger {
    public static final String ORB_ID = VelbeZoMod.makeID("KingLear");
    private static final OrbStrings orbString = CardCrawlGame.languagePack.getOrbString(ORB_ID);
    public static final String[] DESCRIPTIONS = orbString.DESCRIPTION;
    private static final int PASSIVE_AMOUNT = 0;
    private static final int EVOKE_AMOUNT = 0;
    private static final String IMG_PATH = "velbezo/orbs/KingLear.png";

    private float vfxTimer = 1f;
    private float vfxIntervalMin = 0.1f;
    private float vfxIntervalMax = 0.4f;

    private final int EffectPerThreshold = 1;
    /**
     * Lament needed per point of Vigor. The division in applyFocus is integer, so Lament 12 gives
     * 2 and Lament 11 gives 1.
     */
    private final int LamentPerEffect = 6;

    /**
     * Turns left before the orb evokes itself; applyFocus copies it into evokeAmount for display.
     */
    private int Timer = 2;

    public KingLear() {
        this(0);
    }
    public KingLear(int amount) {
        super(ORB_ID, orbString.NAME, PASSIVE_AMOUNT, EVOKE_AMOUNT,
                DESCRIPTIONS[1], DESCRIPTIONS[3],
                         IMG_PATH);
        updateDescription();

        // Randomize animation
        this.angle = MathUtils.random(360.0f);
        this.channelAnimTimer = 0.5f;
    }

    @Override
    public void updateDescription() {
        applyFocus();

        // A passive of exactly 1 leaves out fragment 5; 0 and values above 1 include it.
        if(passiveAmount == 1)
            this.description = DESCRIPTIONS[0] + EffectPerThreshold + DESCRIPTIONS[1] + LamentPerEffect + DESCRIPTIONS[2]
                    + passiveAmount + DESCRIPTIONS[3] + evokeAmount + DESCRIPTIONS[4] + DESCRIPTIONS[6];
        else
            this.description = DESCRIPTIONS[0] + EffectPerThreshold + DESCRIPTIONS[1] + LamentPerEffect + DESCRIPTIONS[2]
                    + passiveAmount + DESCRIPTIONS[3] + evokeAmount + DESCRIPTIONS[4] + DESCRIPTIONS[5] + DESCRIPTIONS[6];
    }

    // When focus changes
    @Override
    public void applyFocus() {
        AbstractPower power = AbstractDungeon.player.getPower(LamentPower.POWER_ID);
        // Clamped at 0 so a negative Lament amount never yields negative Vigor; with no Lament
        // power the passive is 0.
        if(power != null) passiveAmount = Math.max(0, power.amount / LamentPerEffect);
        else passiveAmount = 0;
        evokeAmount = Timer;
    }

    // Show the timer and the passive amount
    protected void renderText(SpriteBatch sb) {
        // The timer is drawn on the lower line in cyan with the orb's alpha, and the Vigor amount
        // is drawn above it in the orb's color.
        FontHelper.renderFontCentered(sb, FontHelper.cardEnergyFont_L, Integer.toString(evokeAmount),
                cX + NUM_X_OFFSET, cY + bobEffect.y / 2.0F + NUM_Y_OFFSET - 4.0F * Settings.scale,
                new Color(0.2f, 1.0f, 1.0f, c.a), fontScale);

        FontHelper.renderFontCentered(sb, FontHelper.cardEnergyFont_L, Integer.toString(passiveAmount),
                cX + NUM_X_OFFSET, cY + bobEffect.y / 2.0F + NUM_Y_OFFSET + 20.0F * Settings.scale,
                c, fontScale);
    }

    // On turn start
    @Override
    public void onStartOfTurn() {
        super.onStartOfTurn();
        Tick(true);
        updateDescription();
    }

    @Override
    public void onMonsterDeath() {
        MonsterDeathTrigger.super.onMonsterDeath();
        // Each kill pushes the evoke back one start of turn, for example from 1 back up to 2.
        Tick(false);
        updateDescription();
    }

    private void Tick(boolean startOfTurn){
        if(startOfTurn) Timer--; else Timer++;

        // Example: channelled at 2, the timer hits 0 on the second turn start. The evoke is queued
        // on top so it runs ahead of pending actions.
        if(Timer <= 0){
            AbstractDungeon.actionManager.addToTop(new EvokeSpecificOrbAction(this));
        }
    }

    // When the orb is end turn pass
    @Override
    public void onEndOfTurn() {
        super.onEndOfTurn();
        // The amount is fixed when the VigorPower is built here, so later changes to Lament before
        // the queue runs do not alter this turn's Vigor.
        if(passiveAmount > 0)
            AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(AbstractDungeon.player,
                    AbstractDungeon.player, new VigorPower(AbstractDungeon.player , passiveAmount)));
    }

    // Add VFX effects to the orb
    @Override
    public void updateAnimation() {
        super.updateAnimation();
        angle += Gdx.graphics.getDeltaTime() * 45.0F;
        vfxTimer -= Gdx.graphics.getDeltaTime();
        if (vfxTimer < 0.0f) {
            AbstractDungeon.effectList.add(new DarkOrbPassiveEffect(cX, cY));
            vfxTimer = MathUtils.random(vfxIntervalMin, vfxIntervalMax);
        }
    }

    @Override
    public void triggerEvokeAnimation() { AbstractDungeon.effectsQueue.add(new DarkOrbActivateEffect(cX, cY)); }

    @Override
    public void playChannelSFX() { CardCrawlGame.sound.play("SKUL_BONE_FRAGMENTS", 0.6F); }

    // Create an instance of the orb.
    @Override
    public AbstractOrb makeCopy() { return new KingLear(); }

    @Override
    public void onEvoke() {}

    private AbstractMonster RandomPrioGravestone(){
        AbstractMonster mon = null;

        // Returns the first living Gravestone in monster list order, or else a random monster from
        // the game's own pick.
        for(AbstractMonster m : AbstractDungeon.getMonsters().monsters){
            if(m instanceof Gravestone && !m.isDeadOrEscaped()){
                mon = m;
                break;
            }
        }
        if(mon == null) mon = AbstractDungeon.getRandomMonster();
        return mon;
    }


}
