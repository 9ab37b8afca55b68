/*
 * Extends the other mod's skull power clearing so it also removes each skull power checked below.
 * For each one the player currently holds, a RemoveSpecificPowerAction is queued at the bottom of
 * the action queue. Powers the player lacks are skipped.
 */
package velbezo.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpireInsertPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import velbezo.powers.custompowers.skulls.AlchemistPower;
import velbezo.powers.custompowers.skulls.CarleonRecruitPower;
import velbezo.powers.custompowers.skulls.GenePower;
import velbezo.powers.custompowers.skulls.GraveDiggerPower;
import velbezo.powers.custompowers.skulls.GrimReaperPower;
import velbezo.powers.custompowers.skulls.HeroPower;
import velbezo.powers.custompowers.skulls.LivingArmorPower;
import velbezo.powers.custompowers.skulls.MinotaurusPower;
import velbezo.powers.custompowers.skulls.SamuraiPower;
import velbezo.powers.custompowers.skulls.UnknownKingPower;

import skulmod.util.CustomActions.SkullActions.ClearSkullPowers;

public class InsertClearSkullPowersPatch {
    @SpirePatch(clz = ClearSkullPowers.class, method = "ExternalClears", requiredModId = "skulmod", optional = true)
    public static class MoreClears {
        /**
         * Inserted at the start of ExternalClears. It takes no arguments and reads the player from
         * the dungeon.
         */
        @SpireInsertPatch(rloc = 0)
        public static void NewClears() {
            // Read once, so every check below tests this same player.
            AbstractPlayer p = AbstractDungeon.player;
            // The hasPower guard keeps removals from being queued for powers the player does not
            // have.
            if(p.hasPower(GrimReaperPower.POWER_ID)) {
                // Removal happens when the queue reaches this action, so hasPower still reports
                // the power right after this call.
                AbstractDungeon.actionManager.addToBottom(new RemoveSpecificPowerAction(p, p, GrimReaperPower.POWER_ID));
            }
            if(p.hasPower(UnknownKingPower.POWER_ID)) {
                AbstractDungeon.actionManager.addToBottom(new RemoveSpecificPowerAction(p, p, UnknownKingPower.POWER_ID));
            }
            if(p.hasPower(LivingArmorPower.POWER_ID)) {
                AbstractDungeon.actionManager.addToBottom(new RemoveSpecificPowerAction(p, p, LivingArmorPower.POWER_ID));
            }
            if(p.hasPower(MinotaurusPower.POWER_ID)) {
                AbstractDungeon.actionManager.addToBottom(new RemoveSpecificPowerAction(p, p, MinotaurusPower.POWER_ID));
            }
            // The order of these checks only sets the order of the queued removals, which run one
            // after another.
            if(p.hasPower(HeroPower.POWER_ID)) {
                AbstractDungeon.actionManager.addToBottom(new RemoveSpecificPowerAction(p, p, HeroPower.POWER_ID));
            }
            if(p.hasPower(CarleonRecruitPower.POWER_ID)) {
                AbstractDungeon.actionManager.addToBottom(new RemoveSpecificPowerAction(p, p, CarleonRecruitPower.POWER_ID));
            }
            if(p.hasPower(AlchemistPower.POWER_ID)) {
                AbstractDungeon.actionManager.addToBottom(new RemoveSpecificPowerAction(p, p, AlchemistPower.POWER_ID));
            }
            if(p.hasPower(GraveDiggerPower.POWER_ID)) {
                AbstractDungeon.actionManager.addToBottom(new RemoveSpecificPowerAction(p, p, GraveDiggerPower.POWER_ID));
            }
            if(p.hasPower(GenePower.POWER_ID)) {
                AbstractDungeon.actionManager.addToBottom(new RemoveSpecificPowerAction(p, p, GenePower.POWER_ID));
            }
            // A new skull power needs its own check here, or it stays on the player after the
            // clear.
            if(p.hasPower(SamuraiPower.POWER_ID)) {
                AbstractDungeon.actionManager.addToBottom(new RemoveSpecificPowerAction(p, p, SamuraiPower.POWER_ID));
            }
        }
    }
}
