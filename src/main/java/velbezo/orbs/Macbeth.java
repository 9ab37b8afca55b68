/*
 * An orb whose numbers follow the player's Lament power and whose countdown decides when it evokes
 * itself. applyFocus recomputes both numbers: the upper value is half the Lament stacks, and the
 * lower value copies Timer. updateDescription always calls applyFocus first, so the text and the
 * drawn numbers stay in step. Each turn start lowers Timer and each monster death raises it; once
 * Timer reaches zero or below, the orb queues its own evocation. At end of turn it hits the first
 * living Gravestone, or else a random monster, for the upper value as thorns damage, and evocation
 * passes that same value to MacbethEvokeAction.
 */
package velbezo.orbs;

import basemod.abstracts.CustomOrb;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.evacipated.cardcrawl.mod.stslib.actions.defect.EvokeSpecificOrbAction;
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
import velbezo.util.CustomActions.MacbethEvokeAction;

public class Macbeth extends CustomOrb implements MonsterDeathTrigger
{
    public static final String ORB_ID = VelbeZoMod.makeID("Macbeth");
    private static final OrbStrings orbString = CardCrawlGame.languagePack.getOrbString(ORB_ID);

    public static final String[] DESCRIPTIONS = orbString.DESCRIPTION;

    private static final int PASSIVE_AMOUNT = 0;
    private static final int EVOKE_AMOUNT = 0;

    private static final String IMG_PATH = "velbezo/orbs/Macbeth.png";

    private float vfxTimer = 1.0f;
    private float vfxIntervalMin = 0.1f;
    private float vfxIntervalMax = 0.4f;

    /**
     * Both of these constants only feed the description text; the damage in applyFocus divides
     * Lament by 2 directly.
     */
    private final int EffectPerThreshold = 1;
    private final int LamentPerEffect = 2;
    /**
     * Turns left before self-evocation. It starts at 5, so with no deaths the fifth turn start
     * after channeling brings it to 0 and evokes the orb.
     */
    private int Timer = 5;

    public Macbeth(){ this(0); }

    public Macbeth(int Experience)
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
        // DESCRIPTIONS[5] is left out only when the upper value is exactly 1, so the wording can
        // change with that count.
        if(passiveAmount == 1)
            this.description = DESCRIPTIONS[0] + EffectPerThreshold + DESCRIPTIONS[1] + LamentPerEffect + DESCRIPTIONS[2] + passiveAmount + DESCRIPTIONS[3] + evokeAmount + DESCRIPTIONS[4] + DESCRIPTIONS[6];
        else this.description = DESCRIPTIONS[0] + EffectPerThreshold + DESCRIPTIONS[1] + LamentPerEffect + DESCRIPTIONS[2] + passiveAmount + DESCRIPTIONS[3] + evokeAmount + DESCRIPTIONS[4] + DESCRIPTIONS[5] + DESCRIPTIONS[6];

    }


    @Override
    public void applyFocus() {
        AbstractPower power = AbstractDungeon.player.getPower(LamentPower.POWER_ID);
        if (power != null) {
            // Integer division rounds down, so 7 Lament gives 3. 1 Lament gives 0, which also
            // skips the end-of-turn hit. The max keeps a negative Lament amount from going below
            // 0.
            this.passiveAmount = Math.max(0, power.amount/2);
        } else{
            this.passiveAmount = 0;
        }

        this.evokeAmount = Timer;
    }

    @Override
    protected void renderText(SpriteBatch sb) {
        // The timer is drawn tinted cyan just under the usual number spot, and the Lament value is
        // drawn 24 scaled units above it; both share the orb's current alpha.
        FontHelper.renderFontCentered(sb, FontHelper.cardEnergyFont_L, Integer.toString(evokeAmount), this.cX + NUM_X_OFFSET, this.cY + this.bobEffect.y / 2.0F + NUM_Y_OFFSET - 4.0F * Settings.scale, new Color(0.2F, 1.0F, 1.0F, this.c.a), this.fontScale);
        FontHelper.renderFontCentered(sb, FontHelper.cardEnergyFont_L, Integer.toString(passiveAmount), this.cX + NUM_X_OFFSET, this.cY + this.bobEffect.y / 2.0F + NUM_Y_OFFSET + 20.0F * Settings.scale, this.c, this.fontScale);
    }

    @Override
    public void onStartOfTurn(){
        super.onStartOfTurn();
        // Counting down before updateDescription means the drawn timer already shows the new value
        // this turn.
        Tick(true);
        updateDescription();
    }

    @Override
    public void onMonsterDeath(){
        MonsterDeathTrigger.super.onMonsterDeath();
        // Each kill pushes evocation back by one more turn, because Timer has no upper cap.
        Tick(false);
        updateDescription();
    }

    private void Tick(boolean TurnStart){
        if(TurnStart)Timer--;
        else Timer++;
        // addToTop puts the evocation ahead of actions already queued.
        if(Timer <= 0)
            AbstractDungeon.actionManager.addToTop(new EvokeSpecificOrbAction(this));
    }

    @Override
    public void onEndOfTurn() {
        super.onEndOfTurn();
        // Nothing is queued while the value is 0, so a zero-damage hit never happens.
        if(passiveAmount > 0)AbstractDungeon.actionManager.addToBottom(new DamageAction(RandomPrioGravestone(), new DamageInfo(AbstractDungeon.player, passiveAmount, DamageInfo.DamageType.THORNS)));
    }

    public void updateAnimation()
    {
        super.updateAnimation();
        this.angle += Gdx.graphics.getDeltaTime() * 45.0f;

        vfxTimer -= Gdx.graphics.getDeltaTime();
        if (vfxTimer < 0.0f)
        {
            AbstractDungeon.effectList.add(new DarkOrbPassiveEffect(cX, cY));
            // Picks a new random gap of 0.1 to 0.4 seconds before the next dark particle.
            vfxTimer = MathUtils.random(vfxIntervalMin, vfxIntervalMax);
        }
    }

    public void triggerEvokeAnimation(){ AbstractDungeon.effectsQueue.add(new DarkOrbActivateEffect(cX, cY)); }

    public void playChannelSFX(){ CardCrawlGame.sound.play("SKUL_BONE_FRAGMENTS", 0.6F);}

    @Override
    public AbstractOrb makeCopy() {
        return new Macbeth();
    }

    public void onEvoke()
    {
        // Uses passiveAmount as applyFocus last set it, not a fresh read of Lament.
        AbstractDungeon.actionManager.addToBottom(new MacbethEvokeAction(new DamageInfo(AbstractDungeon.player, passiveAmount, DamageInfo.DamageType.THORNS)));
    }

    // First living Gravestone, otherwise a random monster
    private AbstractMonster RandomPrioGravestone(){
        AbstractMonster m = null;
        // When several Gravestones are alive, the monster-list order decides which one is taken.
        for (AbstractMonster mon : AbstractDungeon.getMonsters().monsters)
        {
            if(mon instanceof Gravestone)
                if(!mon.isDeadOrEscaped()) {
                    m = mon;
                    break;
                }
        }
        if(m == null)m = AbstractDungeon.getRandomMonster();
        return m;
    }

}
