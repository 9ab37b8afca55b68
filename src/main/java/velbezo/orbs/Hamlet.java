/*
 * Channels a countdown orb whose timer starts at 2. The timer drops by one at each start of turn
 * and rises by one whenever a monster dies, and once it reaches 0 the orb queues its own evoke at
 * the top of the action queue. While the orb lasts, its passive value is the player's Lament
 * divided by 6. At each end of turn a positive value is dealt as thorns damage to the first living
 * Gravestone, or else to a random monster. applyFocus recomputes both shown numbers from Lament
 * and the timer, and every timer change is followed by updateDescription so the text stays in
 * step. Evoking has no effect of its own.
 */
package velbezo.orbs;

import basemod.abstracts.CustomOrb;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.evacipated.cardcrawl.mod.stslib.actions.defect.EvokeSpecificOrbAction;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.FontHelper;
import com.megacrit.cardcrawl.localization.OrbStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.vfx.combat.DarkOrbActivateEffect;
import com.megacrit.cardcrawl.vfx.combat.DarkOrbPassiveEffect;

import velbezo.VelbeZoMod;
import velbezo.monsters.Gravestone;
import velbezo.patches.MonsterDeathTrigger;
import velbezo.powers.custompowers.LamentPower;

public class Hamlet extends CustomOrb implements MonsterDeathTrigger {
    public static final String ORB_ID = VelbeZoMod.makeID("Hamlet");
    private static final OrbStrings orbString = CardCrawlGame.languagePack.getOrbString(ORB_ID);
    public static final String[] DESCRIPTIONS = orbString.DESCRIPTION;
    private static final int PASSIVE_AMOUNT = 0;
    private static final int EVOKE_AMOUNT = 0;
    private static final String IMG_PATH = "velbezo/orbs/Hamlet.png";

    private float vfxTimer = 1f;
    private float vfxIntervalMin = 0.1f;
    private float vfxIntervalMax = 0.4f;

    private final int EffectPerThreshold = 1;
    /**
     * Lament needed per point of passive damage. The division in applyFocus is integer, so Lament
     * 13 gives 2 and Lament 5 gives 0.
     */
    private final int LamentPerEffect = 6;

    /**
     * Turns left before the orb evokes itself. It is kept apart from evokeAmount, which applyFocus
     * overwrites from it.
     */
    private int Timer = 2;

    public Hamlet() {
        this(0);
    }
    public Hamlet(int amount) {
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
        this.applyFocus();

        // A passive of exactly 1 leaves out fragment 5; every other value, including 0, includes
        // it.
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
        // Math.max keeps a negative Lament amount from producing negative damage; with no Lament
        // the passive is 0.
        if(power != null) passiveAmount = Math.max(0, power.amount / LamentPerEffect);
        else passiveAmount = 0;
        // evokeAmount carries the timer so the standard orb fields and renderText can show it.
        evokeAmount = Timer;
    }

    // Show the timer and the passive amount
    protected void renderText(SpriteBatch sb) {
        // The timer is drawn on the lower line in a fixed cyan tint that keeps the orb's current
        // alpha; the passive amount is drawn above it in the orb's color.
        FontHelper.renderFontCentered(sb, FontHelper.cardEnergyFont_L, Integer.toString(evokeAmount),
                this.cX + NUM_X_OFFSET, this.cY + this.bobEffect.y / 2.0F + NUM_Y_OFFSET - 4.0F * Settings.scale,
                new Color(0.2f, 1.0f, 1.0f, this.c.a), this.fontScale);

        FontHelper.renderFontCentered(sb, FontHelper.cardEnergyFont_L, Integer.toString(passiveAmount),
                this.cX + NUM_X_OFFSET, this.cY + this.bobEffect.y / 2.0F + NUM_Y_OFFSET + 20.0F * Settings.scale,
                c, this.fontScale);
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
        // A kill adds a turn: from 1 the timer returns to 2, which delays the evoke by one start
        // of turn.
        Tick(false);
        updateDescription();
    }

    private void Tick(boolean startOfTurn){
        if(startOfTurn) Timer--; else Timer++;

        // Channelled at 2, the timer reads 1 after the first turn start and 0 after the second,
        // which evokes. The <= test also catches values already below 0, and addToTop makes the
        // evoke run before actions already queued.
        if(Timer <= 0){
            AbstractDungeon.actionManager.addToTop(new EvokeSpecificOrbAction(this));
        }
    }

    // When the orb is end turn pass
    @Override
    public void onEndOfTurn() {
        super.onEndOfTurn();
        // The target is picked inside a deferred action, so it is chosen when the queue reaches
        // this action rather than at end of turn, after earlier actions may have killed a
        // Gravestone.
        if(passiveAmount > 0)
            AbstractDungeon.actionManager.addToBottom(new AbstractGameAction() {
                public void update() {
                    AbstractDungeon.actionManager.addToTop(new DamageAction(
                            RandomPrioGravestone(),
                            new DamageInfo(AbstractDungeon.player, passiveAmount, DamageInfo.DamageType.THORNS)));
                    isDone = true;
                }
            });
    }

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

    @Override
    public void triggerEvokeAnimation() { AbstractDungeon.effectsQueue.add(new DarkOrbActivateEffect(this.cX, this.cY)); }

    @Override
    public void playChannelSFX() { CardCrawlGame.sound.play("SKUL_BONE_FRAGMENTS", 0.6F); }

    // Create an instance of the orb.
    @Override
    public AbstractOrb makeCopy() { return new Hamlet(); }

    @Override
    public void onEvoke() {}

    private AbstractMonster RandomPrioGravestone(){
        AbstractMonster mon = null;

        // Scans monsters in list order and takes the first living Gravestone; only when none
        // remains does it fall back to the game's random monster pick.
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
