/*
 * Counts evoked orbs by kind in three per-kind counters. When `extraOrders` is called, it turns
 * those counters into Vigor, Block and random-enemy damage, each multiplied by `amount`.
 * `onEvokeOrb` acts only when the owner is a player. A Knight, Assassin or Archer comrade raises
 * its own counter by one, a Recruit comrade queues 2 `RankPower`, and any orb that is not a
 * `Comrade` queues 1 `RankPower`. `extraOrders` has no caller in this class, so its effects fire
 * only when outside code invokes it. In multiplayer it also passes the same amounts to each player
 * in the multiplayer player list.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.DamageRandomEnemyAction;
import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.powers.watcher.VigorPower;

import velbezo.VelbeZoMod;
import velbezo.orbs.ArcherComrade;
import velbezo.orbs.AssassinComrade;
import velbezo.orbs.KnightComrade;
import velbezo.orbs.RecruitComrade;
import velbezo.patches.Comrade;
import velbezo.powers.BasePower;
import velbezo.util.SkulNetworkMessages.SkulRequests;
import velbezo.util.variables.Vars;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class CommanderFormPower extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID("CommanderFormPower");
    private static final PowerType TYPE = PowerType.BUFF;
    private static final boolean TURN_BASED = false;
    /**
     * The three counters hold evoke counts, not final amounts. Each effect multiplies its counter
     * by `amount`, so raising `amount` raises every effect without changing the counts.
     */
    private int AssassinDmg;
    private int ArcherVigor;
    private int KnightBlock;
    public CommanderFormPower(final AbstractCreature owner, final int amount) {
        // Starts all three counters at zero.
        this(owner,amount,0,0,0);
    }
    /**
     * Takes the counters directly, which lets `makeCopy` keep the counts gathered so far.
     */
    public CommanderFormPower(final AbstractCreature owner, final int amount, int Assassins, int Archers, int Knights) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
        AssassinDmg = Assassins;
        ArcherVigor = Archers;
        KnightBlock = Knights;
    }
    @Override
    public void onEvokeOrb (AbstractOrb orb){
        super.onEvokeOrb(orb);
        // Evokes on a non-player owner are ignored completely, including the description refresh.
        if (owner instanceof AbstractPlayer)
        {
            // A `Comrade` that is none of the four listed kinds changes no counter, but the
            // description is still rebuilt below.
            if (orb instanceof Comrade)
            {
                if (orb instanceof KnightComrade)
                {
                    KnightBlock+=1;
                }
                if (orb instanceof AssassinComrade)
                {
                    AssassinDmg+=1;
                }
                if (orb instanceof ArcherComrade)
                {
                    ArcherVigor+=1;
                }
                if (orb instanceof RecruitComrade)
                {
                    addToBot(new ApplyPowerAction(owner,owner,new RankPower(owner,2)));
                }
            }
            else
            {
                // An orb that is not a `Comrade` raises no counter and grants 1 Rank instead.
                addToBot(new ApplyPowerAction(owner,owner,new RankPower(owner,1)));
            }
            // The description shows counter times `amount`, so it must be rebuilt after any
            // counter changes.
            updateDescription();
        }
    }
    @Override
    public void updateDescription() {
        // Each effect line is added only once its counter is above zero. For example,
        // `ArcherVigor` 2 with `amount` 3 adds a line for 6 Vigor.
        String s = DESCRIPTIONS[0] + amount + DESCRIPTIONS[1];
        if (ArcherVigor > 0)
        {
            s += DESCRIPTIONS[2] + ArcherVigor * amount + DESCRIPTIONS[3];
        }
        if (KnightBlock > 0)
        {
            s += DESCRIPTIONS[4] + KnightBlock * amount + DESCRIPTIONS[5];
        }
        if (AssassinDmg > 0)
        {
            s += DESCRIPTIONS[6] + AssassinDmg * amount + DESCRIPTIONS[7];
        }
        this.description = s;
    }
    /**
     * Nothing here resets the counters, so every call repeats all three effects at the current
     * totals.
     */
    public void extraOrders() {
        if(ArcherVigor > 0) {
            addToBot(new ApplyPowerAction(this.owner, this.owner, new VigorPower(this.owner, ArcherVigor * amount)));
            // In multiplayer, each listed player gets Vigor added directly through the player
            // object, not through a queued action.
            if (Vars.MultiCheck())
            {
                for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                    CharacterEntity self = player.GetEntity();
                    player.addPower(new VigorPower(self,ArcherVigor * amount));
                }
            }
        }
        if(KnightBlock > 0)
        {
            addToBot(new GainBlockAction(this.owner, KnightBlock * amount));
            if (Vars.MultiCheck())
            {
                // Block for other players is likewise added straight to each listed player, with
                // the same `KnightBlock` times `amount` value as the owner.
                for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                    player.GetEntity();
                    player.addBlock(KnightBlock * amount);
                }
            }
        }
        // Damage is skipped once the room's monsters are basically dead, so no random target is
        // sought after the fight is decided. Vigor and Block have no such check.
        if(AssassinDmg > 0 && !AbstractDungeon.getCurrRoom().monsters.areMonstersBasicallyDead()) {
            AbstractDungeon.actionManager.addToBottom(new DamageRandomEnemyAction(new DamageInfo(owner, AssassinDmg * amount, DamageInfo.DamageType.THORNS), AbstractGameAction.AttackEffect.SLASH_DIAGONAL));
            if (Vars.MultiCheck())
            {
                for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                    // Other players receive only the damage number in a network message; they do
                    // not get the action itself.
                    player.SendData(SkulRequests.AssassinMsg(AssassinDmg * amount));
                }
            }
        }
    }
    /**
     * Passes the three counters so a copy keeps every evoke counted so far.
     */
    public AbstractPower makeCopy() {
        return new CommanderFormPower(owner, amount,AssassinDmg,ArcherVigor,KnightBlock);
    }
}
