/*
 * Receives multiplayer messages and turns each known request into local game effects, mostly by
 * queuing actions at the bottom of the action queue. onMessageReceive compares the request string
 * against the constants in SkulRequests. Every constant holds a different string, so at most one
 * branch runs per message. Payloads are read from message.object and cast to the type the matching
 * SkulRequests builder put in, and two branches also use message.senderID to find the sending
 * player. Static flags in VelbeZoMod are set and cleared around some queued actions.
 */
package velbezo.util.SkulNetworkMessages;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.DamageRandomEnemyAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import velbezo.VelbeZoMod;
import velbezo.cards.generated.Excalibur;
import velbezo.powers.custompowers.ManaPower;
import velbezo.powers.custompowers.Souls;
import velbezo.powers.custompowers.skulls.AlchemistPower;
import velbezo.powers.custompowers.skulls.UnknownKingPower;
import velbezo.util.CustomActions.BackswingAction;
import velbezo.util.CustomActions.HarvestAction;
import velbezo.util.CustomActions.OrderAction;
import velbezo.util.CustomActions.VivianAction;
import velbezo.util.CustomActions.itemstuff.SetEffectFields;

import skulmod.util.CustomActions.SkullActions.BonepileAction;
import skulmod.util.CustomActions.SkullActions.ChooseASkull;

import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.subscribers.TiSNetworkMessageSubscriber;
import spireTogether.util.NetworkMessage;

public class SkulAnalyzer implements TiSNetworkMessageSubscriber {
    public void onMessageReceive(NetworkMessage message, String messageRequest, Object messageObject, Integer senderId)
    {
        if (messageRequest.equals(SkulRequests.GambleMsg))
        {
            // The payload must be an Integer giving the number of gambles to queue. Zero or a
            // negative count queues none, but the flag is still set and later cleared.
            int Loops = (Integer)message.object;
            // The flag is set at once, not through the queue, so it is already true when the first
            // queued gamble runs. It stays true until the clearing action below, which sits after
            // all of them. With Loops 3 the queue gets three GambleActions, then the reset.
            VelbeZoMod.ChainedGamble = true;
            while (Loops > 0)
            {
                AbstractDungeon.actionManager.addToBottom(new skulmod.util.CustomActions.SkullActions.GambleAction());
                Loops--;
            }
            AbstractDungeon.actionManager.addToBottom(new AbstractGameAction() {
                public void update(){
                    //end chainedgamble
                    VelbeZoMod.ChainedGamble = false;
                    isDone=true;
                }
            });
        }
        if (messageRequest.equals(SkulRequests.FortressMsg))
        {
            int block = (Integer)message.object;
            // Here the flag is set by a queued action instead. It turns true only when the queue
            // reaches this point and wraps just the one GainBlockAction, so actions queued earlier
            // run with it still false.
            AbstractDungeon.actionManager.addToBottom(new AbstractGameAction() {
                public void update(){
                    //begin chainedfortress
                    VelbeZoMod.ChainedFortress = true;
                    isDone=true;
                }
            });
            AbstractDungeon.actionManager.addToBottom(new com.megacrit.cardcrawl.actions.common.GainBlockAction(AbstractDungeon.player, block));
            AbstractDungeon.actionManager.addToBottom(new AbstractGameAction() {
                public void update(){
                    //end chainedfortress
                    VelbeZoMod.ChainedFortress = false;
                    isDone=true;
                }
            });
        }
        if (messageRequest.equals(SkulRequests.SoulMsg))
        {
            AbstractPlayer player = AbstractDungeon.player;
            // Counts the message as one more kill on the local player's ReaperKills field, which
            // is read, incremented and written back at once. The matching Souls stack of 1 is
            // applied later through the queue.
            int SoulNum = SetEffectFields.ReaperKills.get(AbstractDungeon.player);
            SoulNum++;
            SetEffectFields.ReaperKills.set(AbstractDungeon.player, SoulNum);
            AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(player, player, new Souls(player,1)));
        }
        if (messageRequest.equals(SkulRequests.HarvestMsg))
        {
            int amount = (int)message.object;
            // The sender's id picks which networked player the harvest is tied to, and the amount
            // is passed through unchanged.
            int PlayerID = message.senderID;
            P2PPlayer Harvester = P2PManager.GetPlayer(PlayerID);

            AbstractDungeon.actionManager.addToBottom(new HarvestAction(amount, Harvester));
        }
        if (messageRequest.equals(SkulRequests.DrewCardMsg))
        {
            int amount = (int)message.object;
            // Adds the other player's draw count to the team total for this turn, e.g. 2 already
            // counted plus a message of 3 gives 5.
            VelbeZoMod.TeamDrawnThisTurn = VelbeZoMod.TeamDrawnThisTurn + amount;
            AbstractPlayer player = AbstractDungeon.player;
            // Mana equal to the drawn amount is granted only while the Unknown King power is held
            // and ManaCapped reports false.
            if (player.hasPower(UnknownKingPower.POWER_ID) && !UnknownKingPower.ManaCapped())
            {
                AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(player, player, new ManaPower(player,amount)));
            }
            // This runs right away, not through the queue, so each Excalibur in hand recomputes
            // its values via applyPowers as soon as the message arrives.
            for (AbstractCard DrawnCard : player.hand.group)
            {
                if (DrawnCard instanceof Excalibur)
                {
                    DrawnCard.applyPowers();
                }
            }
        }
        if (messageRequest.equals(SkulRequests.VivianMsg))
        {
            AbstractDungeon.actionManager.addToBottom(new VivianAction());
        }
        if (messageRequest.equals(SkulRequests.BonepileMsg))
        {
            // Queues Loops bonepile actions. Each is built with the skull that is active when the
            // message is handled, not when the action later runs.
            int Loops = (Integer)message.object;
            while (Loops > 0)
            {
                AbstractDungeon.actionManager.addToBottom(new BonepileAction(AbstractDungeon.player, null, null, ChooseASkull.ActiveSkull));
                Loops--;
            }
        }
        if (messageRequest.equals(SkulRequests.HeroBonepileMsg))
        {
            // Same as a bonepile message with a count of one, but with no payload to read.
            AbstractDungeon.actionManager.addToBottom(new BonepileAction(AbstractDungeon.player, null, null, ChooseASkull.ActiveSkull));
        }
        if (messageRequest.equals(SkulRequests.SwapMsg))
        {
            AbstractDungeon.actionManager.addToBottom(new ChooseASkull(AbstractDungeon.player, true));
        }
        if (messageRequest.equals(SkulRequests.BackswingMsg))
        {
            int Damage = (Integer)message.object;
            // The damage is passed on together with the sending player, looked up by the message's
            // sender id.
            int PlayerID = message.senderID;
            P2PPlayer Stomper = P2PManager.GetPlayer(PlayerID);

            AbstractDungeon.actionManager.addToBottom(new BackswingAction(Stomper,Damage));
        }
        if (messageRequest.equals(SkulRequests.AssassinMsg))
        {
            int Damage = (Integer)message.object;

            // Damage is sourced from the local player as THORNS type and lands on a random enemy.
            AbstractDungeon.actionManager.addToBottom(new DamageRandomEnemyAction(new DamageInfo(AbstractDungeon.player, Damage, DamageInfo.DamageType.THORNS), AbstractGameAction.AttackEffect.SLASH_DIAGONAL));
        }
        if (messageRequest.equals(SkulRequests.RecruitMsg))
        {
            AbstractDungeon.actionManager.addToBottom(new OrderAction());
        }
        if (messageRequest.equals(SkulRequests.UsedPotionMsg))
        {
            String PotionName = (String)message.object;
            // The potion buff is applied immediately and only when the Alchemist power is held;
            // otherwise the message has no effect.
            if (AbstractDungeon.player.hasPower(AlchemistPower.POWER_ID))
            {
                AlchemistPower.PotionBuff(PotionName);
            }
        }
    }
}
