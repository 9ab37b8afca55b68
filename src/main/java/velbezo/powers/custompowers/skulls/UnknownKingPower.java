package velbezo.powers.custompowers.skulls;

import basemod.interfaces.CloneablePowerInterface;

import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.powers.BasePower;
import velbezo.powers.custompowers.ManaPower;
import velbezo.util.SkulNetworkMessages.SkulRequests;
import velbezo.util.variables.Vars;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

/**
 * Neutral skull power. Each card its owner draws adds one ManaPower stack until mana is capped,
 * counts toward the team's draws this turn and is reported to the other players.
 */
public class UnknownKingPower extends BasePower implements CloneablePowerInterface
{
    public static final String POWER_ID = VelbeZoMod.makeID("UnknownKingPower");

    private static final PowerType TYPE = NeutralPowertypePatch.NEUTRAL;
    private static final boolean TURN_BASED = false;

    public UnknownKingPower(final AbstractCreature owner)
    {
        super(POWER_ID, TYPE, TURN_BASED, owner, 0);
        priority = 100;
    }

    /**
     * Same test as Vars.HasEnoughMana: at least 100 ManaPower stacks.
     */
    public static boolean ManaCapped()
    {
        return Vars.HasEnoughMana();
    }

    @Override
    public void onCardDraw(AbstractCard card)
    {
        super.onCardDraw(card);
        if (!ManaCapped())
        {
            addToBot(new ApplyPowerAction(owner, owner, new ManaPower(owner, 1)));
        }
        // As with draws reported by teammates, this counts even when mana is capped.
        VelbeZoMod.TeamDrawnThisTurn++;
        if (Vars.MultiCheck())
        {
            for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true))
            {
                player.SendData(SkulRequests.DrewCardMsg(1));
            }
        }
    }

    @Override
    public void updateDescription() {
        description = DESCRIPTIONS[0];
    }

    @Override
    public AbstractPower makeCopy()
    {
        return new UnknownKingPower(owner);
    }
}
