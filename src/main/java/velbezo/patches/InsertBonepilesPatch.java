/*
 * Adds the bonepile effects for this mod's skulls to the other mod's bonepile handling. It reads
 * the currently active skull card, matches its card ID against each skull and queues that skull's
 * effect, mostly a power on the player or a generated card. In multiplayer, some effects go to
 * other players directly through the networking library instead of through the local action queue.
 */
package velbezo.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpireInsertPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.MakeTempCardInDrawPileAction;
import com.megacrit.cardcrawl.actions.common.MakeTempCardInHandAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.watcher.MarkPower;

import velbezo.cards.generated.ArthurianLight;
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
import velbezo.powers.custompowers.Embrace;
import velbezo.powers.custompowers.FlameSpirits;
import velbezo.powers.custompowers.LamentPower;
import velbezo.powers.custompowers.RankPower;
import velbezo.powers.custompowers.skulls.UnknownKingPower;
import velbezo.util.variables.Vars;

import skulmod.util.CustomActions.SkullActions.BonepileAction;
import skulmod.util.CustomActions.SkullActions.ChooseASkull;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.util.SpireHelp;

public class InsertBonepilesPatch {
    @SpirePatch(clz = BonepileAction.class, method = "ExternalBonepiles", requiredModId = "skulmod", optional = true)
    public static class MoreBonepiles {
        /**
         * Inserted at the start of ExternalBonepiles and takes no arguments. All state comes from
         * the static ActiveSkull and the dungeon's player.
         */
        @SpireInsertPatch(rloc = 0)
        public static void NewBonepiles() {
            // With no active skull, nothing is queued.
            if (ChooseASkull.ActiveSkull != null) {
                AbstractCard as = ChooseASkull.ActiveSkull;
                AbstractPlayer p = AbstractDungeon.player;
                // Each check is a separate if, so the effect chosen depends only on the active
                // skull's card ID. Powers are queued with addToBottom and apply after any actions
                // already queued.
                if (as.cardID.equals(GrimReaperSkull.ID)) {
                    Embrace emb = new Embrace(p, 1);
                    AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(p, p, emb));
                }
                if(as.cardID.equals(UnknownKingSkull.ID)){
                    AbstractCard c = new ArthurianLight();
                    // When mana is capped, the generated card goes to the hand. Otherwise it is
                    // shuffled into the draw pile.
                    if(UnknownKingPower.ManaCapped()){
                        if(Vars.MultiCheck()){
                            // In multiplayer, one random player returned by GetRandomPlayer gets
                            // the card directly, not through the local action queue.
                            P2PPlayer player = SpireHelp.Multiplayer.Players.GetRandomPlayer(true, true);
                            player.addCard(NetworkCard.Generate(c), CardGroup.CardGroupType.HAND);
                        } else {
                            AbstractDungeon.actionManager.addToBottom(new MakeTempCardInHandAction(c));
                        }
                    } else {
                        if(Vars.MultiCheck()){
                            P2PPlayer player = SpireHelp.Multiplayer.Players.GetRandomPlayer(true, true);
                            player.addCard(NetworkCard.Generate(c), CardGroup.CardGroupType.DRAW_PILE);
                        } else {
                            // One copy, placed at a random spot with auto positioning.
                            AbstractDungeon.actionManager.addToBottom(new MakeTempCardInDrawPileAction(c, 1, true, true));
                        }
                    }
                }
                // In multiplayer, each player returned by GetPlayers gets two Flame Spirits. The
                // local player is given two through the action queue either way.
                if(as.cardID.equals(LivingArmorSkull.ID)){
                    if(Vars.MultiCheck()){
                        for(P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                            CharacterEntity e = player.GetEntity();
                            FlameSpirits fs = new FlameSpirits(e, 2);
                            player.addPower(fs);
                        }
                    }
                    AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(p, p, new FlameSpirits(p, 2)));
                }
                if(as.cardID.equals(MinotaurusSkull.ID)){
                }
                // Carleon Recruit, Alchemist and Grave Digger each add one stack of their own
                // power to the player.
                if(as.cardID.equals(CarleonRecruitSkull.ID)){
                    AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(p, p, new RankPower(p, 1)));
                }
                if(as.cardID.equals(AlchemistSkull.ID)){
                    AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(p, p, new ConcoctPower(p, 1)));
                }
                if(as.cardID.equals(GraveDiggerSkull.ID)){
                    AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(p, p, new LamentPower(p, 1)));
                }
                if(as.cardID.equals(GeneSkull.ID)){
                }
                if(as.cardID.equals(SamuraiSkull.ID)){
                    // Marks, by 1, whichever monster Vars.HighestHPMon returns when this line
                    // runs.
                    AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(Vars.HighestHPMon(), p, new MarkPower(Vars.HighestHPMon(), 1)));
                }
            }
        }
    }
}
