/*
 * Channelled comrade orb. Each time OnOrdered is called, it grants Vigor equal to its passive
 * amount to the player and, in multiplayer, to each player SpireHelp returns, then gains one
 * experience. Experience is capped at VetNum and added on top of the Focus-adjusted base amounts,
 * so each order before promotion raises the Vigor by 1. On reaching VetNum the orb plays a
 * promotion sound, rewrites its description, and starts spinning with spark effects. Evoking
 * grants RankPower of 3, or 6 for a veteran.
 */
package velbezo.orbs;

import basemod.abstracts.CustomOrb;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.utility.SFXAction;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.OrbStrings;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.powers.watcher.VigorPower;
import com.megacrit.cardcrawl.vfx.combat.DarkOrbActivateEffect;
import com.megacrit.cardcrawl.vfx.combat.LightningOrbPassiveEffect;

import velbezo.VelbeZoMod;
import velbezo.patches.Comrade;
import velbezo.powers.custompowers.RankPower;
import velbezo.util.variables.Vars;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class ArcherComrade extends CustomOrb implements Comrade {

    public static final String ORB_ID = VelbeZoMod.makeID("ArcherComrade");
    private static final OrbStrings orbString = CardCrawlGame.languagePack.getOrbString(ORB_ID);
    public static final String[] DESCRIPTIONS = orbString.DESCRIPTION;
    private static final int PASSIVE_AMOUNT = 5;
    private static final int EVOKE_AMOUNT = 5;

    /**
     * Seconds until the next veteran spark; after each spark it resets to a random value between
     * 0.1 and 0.4.
     */
    private float vfxTimer = 1.0f;
    private float vfxIntervalMin = 0.1f;
    private float vfxIntervalMax = 0.4f;

    /**
     * Orders received so far, from 0 to VetNum; it feeds both the amounts and veteran status.
     */
    private int Experience;

    public ArcherComrade() {
        this(0);
    }

    public ArcherComrade(int experience) {
        super(ORB_ID, orbString.NAME, PASSIVE_AMOUNT, EVOKE_AMOUNT, DESCRIPTIONS[1], DESCRIPTIONS[3], "velbezo/orbs/ArcherPanel.png");

        // Starting experience above VetNum is clamped, so a new orb can be a veteran but never
        // goes past it.
        Experience = Math.min(experience, VetNum);

        // updateDescription calls applyFocus first, so this also fills passiveAmount and
        // evokeAmount from base plus experience.
        updateDescription();
        VelbeZoMod.logger.info(orbString.NAME);
        angle = MathUtils.random(360.0f);
        channelAnimTimer = 0.5F;
    }

    @Override
    public void OnOrdered() {
        // A passive amount of 0, from low enough Focus and no experience, grants no Vigor, but
        // experience still rises below.
        if (passiveAmount > 0) {
            //An ordered Vigor go-go
            AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(AbstractDungeon.player, AbstractDungeon.player, new VigorPower(AbstractDungeon.player, passiveAmount)));

            if (Vars.MultiCheck()) {
                // Remote players get Vigor through their P2PPlayer, owned by their own
                // CharacterEntity, at this orb's local passive amount.
                for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                    CharacterEntity e = player.GetEntity();
                    player.addPower(new VigorPower(e, passiveAmount));
                }
            }
        }

        IncreaseExperience();
    }

    private void IncreaseExperience() {
        // Once Experience is at VetNum, further orders change nothing.
        if (Experience < VetNum) {
            Experience++;

            // True only on the order that reaches VetNum, so the sound and description rewrite
            // happen once.
            if (Experience >= VetNum) {
                AbstractDungeon.actionManager.addToBottom(new SFXAction("Skul_Recruit_Promote"));
                updateDescription();
            }

            // Recomputes the amounts so the next order's Vigor includes the new point of
            // experience.
            applyFocus();
        }
    }

    @Override
    public Boolean IsVeteran() {
        return Experience >= VetNum;
    }

    @Override
    public void updateDescription() {
        // Amounts are refreshed first so the text shows the current passive value and veteran
        // state.
        applyFocus();
        String str = "";
        if (IsVeteran()) {
            str += DESCRIPTIONS[2];
        }

        str += DESCRIPTIONS[0] + passiveAmount
                + DESCRIPTIONS[1]
                + RankNum()
                + DESCRIPTIONS[3];

        description = str;
    }

    private int RankNum() {
        // Rank 3 normally and 6 for a veteran; used both in the description and in onEvoke.
        int n = 3;
        if (IsVeteran()) {
            n *= 2;
        }

        return n;
    }


    @Override
    public void applyFocus() {
        AbstractPower power = AbstractDungeon.player.getPower("Focus");
        // Focus adjusts the base before experience is added and is floored at 0 at that step. Base
        // 5 with Focus 2 and experience 1 gives 8; Focus -7 with experience 1 gives max(0, -2) + 1
        // = 1.
        if ((power == null) || ID.equals("Plasma")) {
            passiveAmount = basePassiveAmount + Experience;
            evokeAmount = baseEvokeAmount + Experience;
        } else {
            passiveAmount = Math.max(0, basePassiveAmount + power.amount) + Experience;
            evokeAmount = Math.max(0, baseEvokeAmount + power.amount) + Experience;
        }
    }


    @Override
    public void onStartOfTurn() {
        super.onStartOfTurn();
    }

    @Override
    public void onEndOfTurn() {
        super.onEndOfTurn();
    }

    @Override
    public void updateAnimation() {
        super.updateAnimation();

        if (IsVeteran()) {
            // Veterans rotate at 45 degrees per second of frame time.
            angle += Gdx.graphics.getDeltaTime() * 45.0f;

            //Particle effect + flavor.
            vfxTimer -= Gdx.graphics.getDeltaTime();
            // Each time the timer runs out, one LightningOrbPassiveEffect is spawned at the orb's
            // centre.
            if (vfxTimer < 0.0f) {

                AbstractDungeon.effectList.add(new LightningOrbPassiveEffect(cX, cY));
                vfxTimer = MathUtils.random(vfxIntervalMin, vfxIntervalMax);
            }
        }
    }

    public void triggerEvokeAnimation() {
        AbstractDungeon.effectsQueue.add(new DarkOrbActivateEffect(cX, cY));
    }


    @Override
    public void playChannelSFX() {
        CardCrawlGame.sound.play("SKUL_BONE_FRAGMENTS", 0.6f);
    }

    @Override
    public AbstractOrb makeCopy() {
        // A copy starts from zero experience; this orb's experience is not carried over.
        return new ArcherComrade();
    }

    public void onEvoke() {
        // Both actions go to the bottom of the queue, RankPower first and then the recruit sound.
        AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(AbstractDungeon.player, AbstractDungeon.player, new RankPower(AbstractDungeon.player, RankNum())));
        AbstractDungeon.actionManager.addToBottom(new SFXAction("Skul_Recruit_1", 0.2F));
    }
}
