/*
 * Channels a recruit orb that grows with use. Each time it is ordered, it queues block for the
 * player equal to its passive value and adds that block to every player in the multiplayer player
 * list. It then gains one point of experience, up to VetNum. applyFocus adds experience on top of
 * the Focus-adjusted base, so both the passive and evoke values rise by one per order. Reaching
 * VetNum makes the orb a veteran: this plays a promotion sound, doubles the Rank it grants on
 * evoke from 3 to 6, and turns on its spinning lightning effect.
 */
package velbezo.orbs;

import basemod.abstracts.CustomOrb;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.actions.utility.SFXAction;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.OrbStrings;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.vfx.combat.DarkOrbActivateEffect;
import com.megacrit.cardcrawl.vfx.combat.LightningOrbPassiveEffect;

import velbezo.VelbeZoMod;
import velbezo.patches.Comrade;
import velbezo.powers.custompowers.RankPower;
import velbezo.util.variables.Vars;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class KnightComrade extends CustomOrb implements Comrade {
    public static final String ORB_ID = VelbeZoMod.makeID("KnightComrade");
    private static final OrbStrings orbString = CardCrawlGame.languagePack.getOrbString(ORB_ID);
    public static final String[] DESCRIPTIONS = orbString.DESCRIPTION;
    private static final int PASSIVE_AMOUNT = 5;
    private static final int EVOKE_AMOUNT = 5;

    private float vfxTimer = 1f;
    private float vfxIntervalMin = 0.1f;
    private float vfxIntervalMax = 0.4f;

    /**
     * Number of orders received so far; the constructor and IncreaseExperience both keep it at or
     * below VetNum.
     */
    private int Experience;

    public KnightComrade() {
        this(0);
    }
    public KnightComrade(int experience) {
        super(ORB_ID, orbString.NAME, PASSIVE_AMOUNT, EVOKE_AMOUNT,
                DESCRIPTIONS[1], DESCRIPTIONS[3],
                "velbezo/orbs/KnightPanel.png");

        // Starting experience above VetNum is cut down to VetNum, so a new orb can begin as a
        // veteran; the no-argument constructor and makeCopy start at 0.
        this.Experience = Math.min(experience, VetNum);

        updateDescription();

        VelbeZoMod.logger.info(orbString.NAME);
        // Randomize animation
        this.angle = MathUtils.random(360.0f);
        this.channelAnimTimer = 0.5f;
    }

    @Override
    public void OnOrdered() {
        if(passiveAmount > 0)
        {
            AbstractDungeon.actionManager.addToBottom(new GainBlockAction(AbstractDungeon.player, passiveAmount));
            // The local block goes through the action queue, while other players' block is added
            // directly at the moment OnOrdered runs.
            if(Vars.MultiCheck())
                for (P2PPlayer p : SpireHelp.Multiplayer.Players.GetPlayers(true, true))
                    p.addBlock(passiveAmount);
        }
        IncreaseExperience();
    }

    private void IncreaseExperience(){
        // Once the orb is at VetNum, further orders change nothing here.
        if(Experience < VetNum){
            Experience++;
            if(Experience >= VetNum){
                AbstractDungeon.actionManager.addToBottom(new SFXAction("Skul_Recruit_Promote"));
                updateDescription();
            }
            // Re-derives the passive and evoke values so the new experience point counts from the
            // next order.
            applyFocus();
        }
    }

    @Override
    public Boolean IsVeteran(){ return Experience >= VetNum; }

    @Override
    public void updateDescription() {
        applyFocus();

        String s = "";
        if(IsVeteran()) s += DESCRIPTIONS[2];
        s += DESCRIPTIONS[0] + passiveAmount + DESCRIPTIONS[1] + RankNum() + DESCRIPTIONS[3];


        this.description = s;
    }


    private int RankNum() {
        int a = 3;
        // Rank granted on evoke: 3 normally, 6 for a veteran.
        if(IsVeteran()) a *= 2;
        return a;
    }

    // When focus changes
    @Override
    public void applyFocus() {
        AbstractPower power = AbstractDungeon.player.getPower("Focus");

        if (power != null && !this.ID.equals("Plasma")) {
            // Example: base 5, Focus 2 and experience 3 give 10. With Focus -8 the result is
            // max(0, -3) + 3 = 3, so negative Focus never cancels experience.
            this.passiveAmount = Math.max(0, this.basePassiveAmount + power.amount) + Experience;
            this.evokeAmount = Math.max(0, this.baseEvokeAmount + power.amount) + Experience;
        } else {
            passiveAmount = basePassiveAmount + Experience;
            evokeAmount = baseEvokeAmount + Experience;
        }
    }

    // On turn start
    @Override
    public void onStartOfTurn() {
        super.onStartOfTurn();
    }

    // When the orb is end turn pass
    @Override
    public void onEndOfTurn() {
        super.onEndOfTurn();
    }

    // Add VFX effects to the orb
    @Override
    public void updateAnimation() {
        super.updateAnimation();
        // Non-veterans get no spin or lightning effects from this method.
        if(IsVeteran()){
            angle += Gdx.graphics.getDeltaTime() * 45.0F;
            vfxTimer -= Gdx.graphics.getDeltaTime();
            if (vfxTimer < 0.0f) {
                AbstractDungeon.effectList.add(new LightningOrbPassiveEffect(cX, cY));
                vfxTimer = MathUtils.random(vfxIntervalMin, vfxIntervalMax);
            }
        }
    }

    @Override
    public void triggerEvokeAnimation() { AbstractDungeon.effectsQueue.add(new DarkOrbActivateEffect(cX, cY)); }

    @Override
    public void playChannelSFX() { CardCrawlGame.sound.play("SKUL_BONE_FRAGMENTS", 0.6F); }

    // Create an instance of the orb.
    @Override
    public AbstractOrb makeCopy() { return new KnightComrade(); }

    @Override
    public void onEvoke() {
        // The Rank amount comes from RankNum when the action is built, so a veteran's evoke grants
        // 6.
        AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(AbstractDungeon.player,
                AbstractDungeon.player, new RankPower(AbstractDungeon.player , RankNum())));
        AbstractDungeon.actionManager.addToBottom(new SFXAction("Skul_Recruit_3", 0.2F));
    }
}
