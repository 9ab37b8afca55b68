/*
 * Runs extra effects when a skull is swapped in: the hook is inserted at the start of
 * SwapAction.ExternalSwaps and reads that method's card c. Each skull ID it recognizes grants
 * powers, adds generated cards to the hand or the deck, or revives and buffs other multiplayer
 * players. Most effects are queued at the bottom of the action queue, so they resolve in the order
 * written. Effects on other players are applied to them directly, without the queue.
 */
package velbezo.patches;

import com.badlogic.gdx.graphics.Color;
import com.evacipated.cardcrawl.modthespire.lib.SpireInsertPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.MakeTempCardInHandAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.vfx.BorderFlashEffect;

import velbezo.cards.generated.Excalibur;
import velbezo.cards.generated.FullMoonSlash;
import velbezo.cards.generated.Presto;
import velbezo.cards.generated.Vivian;
import velbezo.cards.generated.greattragedy.Burial;
import velbezo.cards.power.skulls.AlchemistSkull;
import velbezo.cards.power.skulls.CarleonRecruitSkull;
import velbezo.cards.power.skulls.GeneSkull;
import velbezo.cards.power.skulls.GraveDiggerSkull;
import velbezo.cards.power.skulls.GrimReaperSkull;
import velbezo.cards.power.skulls.LivingArmorSkull;
import velbezo.cards.power.skulls.MinotaurusSkull;
import velbezo.cards.power.skulls.SamuraiSkull;
import velbezo.cards.power.skulls.UnknownKingSkull;
import velbezo.powers.custompowers.ConcoctPower;
import velbezo.powers.custompowers.Ferryman;
import velbezo.powers.custompowers.FlameSpirits;
import velbezo.powers.custompowers.RankPower;
import velbezo.powers.custompowers.Shroud;
import velbezo.powers.custompowers.skulls.UnknownKingPower;
import velbezo.util.CustomActions.MakeFlaskAction;
import velbezo.util.CustomActions.MakeTempCardAtTopOfDeckAction;
import velbezo.util.variables.Vars;

import skulmod.util.CustomActions.SkullActions.SwapAction;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class InsertSwapPatch {
    @SpirePatch(
            clz = SwapAction.class,
            method = "ExternalSwaps", requiredModId = "skulmod", optional = true
    )
    public static class MoreSwaps {

        /**
         * rloc 0 places the call at the very start of ExternalSwaps, and localvars binds the
         * parameter to that method's variable named c, so ExternalSwaps must have a variable of
         * that name there.
         */
        @SpireInsertPatch(
            rloc = 0,
            localvars = "c"
            )
        public static void NewSwaps(AbstractCard c) {
            // Cached once and used as both source and target of every power this method applies to
            // the local player.
            AbstractPlayer player = AbstractDungeon.player;
            if (c.cardID.equals(GrimReaperSkull.ID)) {
                for (P2PPlayer otherPlayer : SpireHelp.Multiplayer.Players.GetPlayers(true, false))
                {
                    // Only players whose health status is DEAD are touched, so each swap revives
                    // every dead player found and skips living ones.
                    if (otherPlayer.healthStatus == P2PPlayer.HealthStatus.DEAD) {
                        otherPlayer.resurrect(1);
                        // Shroud is added to the revived player's entity at once, while the
                        // matching Ferryman is queued on the local player. The result is one
                        // Ferryman per revived player, each pointing at that player's entity.
                        otherPlayer.addPower(new Shroud(otherPlayer.GetEntity(), AbstractDungeon.player, 0));
                        AbstractDungeon.actionManager.addToBottom(
                                new ApplyPowerAction(player, player,
                                        new Ferryman(player, otherPlayer.GetEntity(), 1)));
                    }
                }

            }
            if (c.cardID.equals(UnknownKingSkull.ID)) {
                // The mana cap state picks the reward: Excalibur when ManaCapped() is true,
                // otherwise Vivian.
                if (UnknownKingPower.ManaCapped()) {

                    AbstractDungeon.actionManager.addToBottom(new MakeTempCardInHandAction(new Excalibur()));
                }
                else
                    AbstractDungeon.actionManager.addToBottom(new MakeTempCardInHandAction(new Vivian()));
            }
            if (c.cardID.equals(LivingArmorSkull.ID)) {
                AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(player, player, new FlameSpirits(player, 15)));
                // Both actions go to the bottom of the queue, so the combust check runs only after
                // FlameSpirits 15 has been applied.
                AbstractDungeon.actionManager.addToBottom(new CombustCheckAction());
            }

            if (c.cardID.equals(MinotaurusSkull.ID)) {
            }
            if (c.cardID.equals(CarleonRecruitSkull.ID)) {
                // One value shared by the local player and every other player, so all of them gain
                // the same 4 Rank.
                int RankNum = 4;
                AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(player, player, new RankPower(player, RankNum)));
                // Other players are only buffed when Vars.MultiCheck() passes. Their RankPower is
                // added immediately through addPower, so they have it before the local player's
                // queued ApplyPowerAction resolves.
                if (Vars.MultiCheck()) {
                    for (P2PPlayer otherPlayer : SpireHelp.Multiplayer.Players.GetPlayers(true, true))
                    {
                        CharacterEntity e = otherPlayer.GetEntity();
                        otherPlayer.addPower(new RankPower(e, RankNum));
                    }
                }
            }
            if (c.cardID.equals(AlchemistSkull.ID)) {
                // The flask is queued before ConcoctPower 2, so it is made before the power is
                // applied.
                AbstractDungeon.actionManager.addToBottom(new MakeFlaskAction(AbstractDungeon.player));
                AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(player, player, new ConcoctPower(player, 2)));
            }
            if (c.cardID.equals(GraveDiggerSkull.ID)) {
                AbstractDungeon.actionManager.addToBottom(new MakeTempCardInHandAction(new Burial()));
            }
            if (c.cardID.equals(GeneSkull.ID)) {
                AbstractDungeon.actionManager.addToBottom(new MakeTempCardInHandAction(new Presto()));
            }
            if (c.cardID.equals(SamuraiSkull.ID)) {
                // The border flash goes straight onto the effects queue and shows at once, while
                // the FullMoonSlash copy (count 1) is placed on top of the draw pile only when its
                // queued action runs.
                AbstractDungeon.effectsQueue.add(new BorderFlashEffect(new Color(1.0f, 1.0f, 0.8f, 0.0f), true));
                AbstractDungeon.actionManager.addToBottom(new MakeTempCardAtTopOfDeckAction(1, new FullMoonSlash()));
            }
        }
    }



}
