/*
 * An orb that turns the player's Lament stacks into one strike on a random enemy when it evokes.
 * applyFocus divides Lament by LamentPerEffect, with a floor of 1 whenever the power exists, and
 * copies Timer into evokeAmount. updateDescription runs applyFocus before building the text. Timer
 * starts at 1, so with no monster deaths the first turn start evokes the orb, and each death adds
 * a turn of delay. Every turn start also lowers the divisor by one, so the longer the orb waits,
 * the bigger the strike.
 */
package velbezo.orbs;

import basemod.abstracts.CustomOrb;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.evacipated.cardcrawl.mod.stslib.actions.defect.EvokeSpecificOrbAction;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageRandomEnemyAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.FontHelper;
import com.megacrit.cardcrawl.localization.OrbStrings;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.vfx.combat.DarkOrbActivateEffect;
import com.megacrit.cardcrawl.vfx.combat.DarkOrbPassiveEffect;

import velbezo.VelbeZoMod;
import velbezo.patches.MonsterDeathTrigger;
import velbezo.powers.custompowers.LamentPower;

public class Othello extends CustomOrb implements MonsterDeathTrigger
{
    public static final String ORB_ID = VelbeZoMod.makeID("Othello");
    private static final OrbStrings orbString = CardCrawlGame.languagePack.getOrbString(ORB_ID);

    public static final String[] DESCRIPTIONS = orbString.DESCRIPTION;

    private static final int PASSIVE_AMOUNT = 0;
    private static final int EVOKE_AMOUNT = 0;

    private static final String IMG_PATH = "velbezo/orbs/Othello.png";

    private float vfxTimer = 1.0f;
    private float vfxIntervalMin = 0.1f;
    private float vfxIntervalMax = 0.4f;

    private final int EffectPerThreshold = 1;
    /**
     * Divisor for Lament. It starts at 10 and loses one per turn start, but never goes below 0.
     */
    private int LamentPerEffect = 10;
    private int Timer = 1;

    public Othello(){ this(0); }

    public Othello(int Experience)
    {
        super(ORB_ID, orbString.NAME, PASSIVE_AMOUNT, EVOKE_AMOUNT, DESCRIPTIONS[1], DESCRIPTIONS[3], IMG_PATH);
        updateDescription();
        angle = MathUtils.random(360.0f);
        channelAnimTimer = 0.5f;
    }

    @Override
    public void updateDescription()
    {
        applyFocus();
        if(passiveAmount == 1)
            this.description = DESCRIPTIONS[0] + EffectPerThreshold + DESCRIPTIONS[1] + LamentPerEffect + DESCRIPTIONS[2] + passiveAmount + DESCRIPTIONS[3] + evokeAmount + DESCRIPTIONS[4] + DESCRIPTIONS[6];
        else this.description = DESCRIPTIONS[0] + EffectPerThreshold + DESCRIPTIONS[1] + LamentPerEffect + DESCRIPTIONS[2] + passiveAmount + DESCRIPTIONS[3] + evokeAmount + DESCRIPTIONS[4] + DESCRIPTIONS[5] + DESCRIPTIONS[6];

    }


    @Override
    public void applyFocus() {
        AbstractPower power = AbstractDungeon.player.getPower(LamentPower.POWER_ID);
        if (power != null) {
            // With 25 Lament and a divisor of 9 this gives 2. With 5 Lament the division gives 0,
            // but the outer max raises it to 1. The inner max keeps a divisor that has counted
            // down to 0 from dividing by zero.
            this.passiveAmount = Math.max(1, (power.amount/ Math.max(1, LamentPerEffect)));
        } else{
            this.passiveAmount = 0;
        }

        this.evokeAmount = Timer;
    }

    @Override
    protected void renderText(SpriteBatch sb) {
        // Same layout as the orb's other rendering: the timer in cyan below, the strike value
        // above.
        FontHelper.renderFontCentered(sb, FontHelper.cardEnergyFont_L, Integer.toString(evokeAmount), this.cX + NUM_X_OFFSET, this.cY + this.bobEffect.y / 2.0F + NUM_Y_OFFSET - 4.0F * Settings.scale, new Color(0.2F, 1.0F, 1.0F, this.c.a), this.fontScale);
        FontHelper.renderFontCentered(sb, FontHelper.cardEnergyFont_L, Integer.toString(passiveAmount), this.cX + NUM_X_OFFSET, this.cY + this.bobEffect.y / 2.0F + NUM_Y_OFFSET + 20.0F * Settings.scale, this.c, this.fontScale);
    }

    @Override
    public void onStartOfTurn(){
        super.onStartOfTurn();
        Tick(true);
        updateDescription();
    }

    @Override
    public void onMonsterDeath(){
        MonsterDeathTrigger.super.onMonsterDeath();
        Tick(false);
        updateDescription();
    }

    private void Tick(boolean TurnStart){
        if(TurnStart) {
            Timer--;
            // The divisor drops before updateDescription recomputes, so by the time the queued
            // evocation runs it already uses the smaller divisor. With 20 Lament, the first turn
            // start gives 20/9 = 2.
            if(LamentPerEffect > 0)LamentPerEffect--;
        }
        else Timer++;
        if(Timer <= 0)
            AbstractDungeon.actionManager.addToTop(new EvokeSpecificOrbAction(this));
    }

    @Override
    public void onEndOfTurn() {
        super.onEndOfTurn();

    }

    public void updateAnimation()
    {
        super.updateAnimation();
        this.angle += Gdx.graphics.getDeltaTime() * 45.0f;

        vfxTimer -= Gdx.graphics.getDeltaTime();
        if (vfxTimer < 0.0f)
        {
            AbstractDungeon.effectList.add(new DarkOrbPassiveEffect(cX, cY));
            // Re-arms the particle timer at a random 0.1 to 0.4 seconds.
            vfxTimer = MathUtils.random(vfxIntervalMin, vfxIntervalMax);
        }
    }

    public void triggerEvokeAnimation(){ AbstractDungeon.effectsQueue.add(new DarkOrbActivateEffect(cX, cY)); }

    public void playChannelSFX(){ CardCrawlGame.sound.play("SKUL_BONE_FRAGMENTS", 0.6F);}

    @Override
    public AbstractOrb makeCopy() {
        return new Othello();
    }

    //Evoke ability: attack a random enemy
    public void onEvoke()
    {
        // passiveAmount is at least 1 whenever Lament exists, so this skips the strike only when
        // the player has no Lament power.
        if(passiveAmount > 0)
            AbstractDungeon.actionManager.addToBottom(new DamageRandomEnemyAction(new DamageInfo(AbstractDungeon.player, passiveAmount, DamageInfo.DamageType.THORNS), AbstractGameAction.AttackEffect.SLASH_HEAVY));
    }
}
