/*
 * An orb that gains experience each time OnOrdered is called and grants the player RankPower when
 * evoked. OnOrdered first checks the passive value. If it is positive, the orb queues its own
 * evocation and, in a multiplayer session, sends a message to the listed players. Either way it
 * then adds one experience. Reaching VetNum doubles the rank granted from 3 to 6, prefixes the
 * description, and turns on spinning lightning particles. applyFocus ignores Focus, so the passive
 * and evoke values stay at their base values.
 */
package velbezo.orbs;

import basemod.abstracts.CustomOrb;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.evacipated.cardcrawl.mod.stslib.actions.defect.EvokeSpecificOrbAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.utility.SFXAction;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.OrbStrings;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.vfx.combat.DarkOrbActivateEffect;
import com.megacrit.cardcrawl.vfx.combat.LightningOrbPassiveEffect;

import velbezo.VelbeZoMod;
import velbezo.patches.Comrade;
import velbezo.powers.custompowers.RankPower;
import velbezo.util.SkulNetworkMessages.SkulRequests;
import velbezo.util.variables.Vars;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class RecruitComrade extends CustomOrb implements Comrade
{
    public static final String ORB_ID = VelbeZoMod.makeID("RecruitComrade");
    private static final OrbStrings orbString = CardCrawlGame.languagePack.getOrbString(RecruitComrade.ORB_ID);

    public static final String[] DESCRIPTIONS = orbString.DESCRIPTION;

    private static final int PASSIVE_AMOUNT = 1;
    private static final int EVOKE_AMOUNT = 1;

    private float vfxTimer = 1.0f;
    private float vfxIntervalMin = 0.1f;
    private float vfxIntervalMax = 0.4f;

    private int Experience;

    public RecruitComrade(){ this(0); }

    public RecruitComrade(int Experience)
    {
        super(ORB_ID, orbString.NAME, PASSIVE_AMOUNT, EVOKE_AMOUNT, DESCRIPTIONS[1], DESCRIPTIONS[3], "velbezo/orbs/RecruitPanel.png");
        // Clamped so a larger starting value still lands exactly on VetNum. makeCopy passes 0, so
        // copies start with no experience.
        this.Experience = Math.min(Experience, VetNum);
        updateDescription();
        VelbeZoMod.logger.info(orbString.NAME);
        angle = MathUtils.random(360.0f);
        channelAnimTimer = 0.5f;
    }

    @Override
    public void OnOrdered(){
        if(passiveAmount > 0) {
            // The evocation is queued at the bottom, so it runs after IncreaseExperience below has
            // already raised Experience. An order that reaches VetNum therefore evokes for the
            // veteran rank of 6, not 3.
            AbstractDungeon.actionManager.addToBottom(new EvokeSpecificOrbAction(this));
            if(Vars.MultiCheck()){
                for (P2PPlayer p2pPlayer :  SpireHelp.Multiplayer.Players.GetPlayers(true, true)){
                    // One message goes to each player that GetPlayers returns.
                    p2pPlayer.SendData(SkulRequests.RecruitMsg());
                }
            }
        }
        // Experience grows on every order, even when no evocation was queued.
        IncreaseExperience();
    }

    private void IncreaseExperience(){
        if(Experience < VetNum) {
            Experience++;
            // Only the order that crosses VetNum plays the promote sound and rewrites the text.
            // After that, the outer check skips the whole block.
            if(Experience >= VetNum) {
                AbstractDungeon.actionManager.addToBottom(new SFXAction("Skul_Recruit_Promote"));
                updateDescription();
            }
            applyFocus();
        }
    }

    @Override
    public Boolean IsVeteran(){ return (this.Experience >= VetNum); }

    @Override
    public void updateDescription()
    {
        applyFocus();
        String txt = "";
        if(IsVeteran()) {
            txt += DESCRIPTIONS[2];
        }
        txt += DESCRIPTIONS[0] + passiveAmount + DESCRIPTIONS[1] + RankNum() + DESCRIPTIONS[3];
        this.description = txt;
    }

    private int RankNum(){
        // Rank granted on evoke: 3 before promotion, 6 after.
        int n = 3;
        if(IsVeteran()) n *= 2;
        return n;
    }


    @Override
    public void applyFocus() {
        // Resets both values to the stored bases each time instead of adding Focus.
        this.passiveAmount = basePassiveAmount;
        this.evokeAmount = baseEvokeAmount;
    }

    @Override
    public void onStartOfTurn()
    {
        super.onStartOfTurn();
    }

    @Override
    public void onEndOfTurn() {
        super.onEndOfTurn();

    }

    public void updateAnimation()
    {
        super.updateAnimation();
        // Before promotion the orb stays still and emits no particles.
        if(IsVeteran()) {
            this.angle += Gdx.graphics.getDeltaTime() * 45.0f;

            vfxTimer -= Gdx.graphics.getDeltaTime();
            if (vfxTimer < 0.0f) {
                AbstractDungeon.effectList.add(new LightningOrbPassiveEffect(cX, cY));
                vfxTimer = MathUtils.random(vfxIntervalMin, vfxIntervalMax);
            }
        }
    }

    public void triggerEvokeAnimation(){ AbstractDungeon.effectsQueue.add(new DarkOrbActivateEffect(cX, cY)); }

    public void playChannelSFX(){ CardCrawlGame.sound.play("SKUL_BONE_FRAGMENTS", 0.6F);}

    @Override
    public AbstractOrb makeCopy() {
        return new RecruitComrade();
    }

    public void onEvoke()
    {
        // RankNum is read when the evocation runs, so a promotion earlier in the same order
        // counts.
        AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(AbstractDungeon.player, AbstractDungeon.player, new RankPower(AbstractDungeon.player, RankNum())));
        AbstractDungeon.actionManager.addToBottom(new SFXAction("Skul_Recruit_4",0.2F));
    }
}
