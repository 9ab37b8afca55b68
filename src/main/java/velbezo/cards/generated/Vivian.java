/*
 * A skill that queues VivianAction for this player. When multiplayer is active, it also sends one
 * VivianMsg to each player in the returned list. Upgrading only drops the cost from 1 to 0.
 */
package velbezo.cards.generated;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.VelbeZoMod;
import velbezo.cards.BaseCard;
import velbezo.util.CardInfo;
import velbezo.util.CustomActions.VivianAction;
import velbezo.util.SkulNetworkMessages.SkulRequests;
import velbezo.util.variables.Vars;

import skulmod.character.LittleBone;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

/**
 * Unknown King's swap card when mana is not capped: runs VivianAction here and, in multiplayer,
 * on every other player through VivianMsg.
 */
public class Vivian extends BaseCard {
    private static final CardInfo cardInfo = new CardInfo(
            "Vivian",
            1, // Cost
            CardType.SKILL,
            CardTarget.NONE,
            CardRarity.SPECIAL,
            LittleBone.Enums.CARD_COLOR
    );
    public static final String ID = VelbeZoMod.makeID(cardInfo.baseId);

    public Vivian() {
        super(cardInfo);
        setCostUpgrade(0);
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // The local effect is queued. The messages below go out during use() itself, before this
        // action resolves from the queue.
        addToBot(new VivianAction());
        // Skipped when the multiplayer check fails, so single-player play makes no network calls.
        if (Vars.MultiCheck()) {
            // Each player in the list receives exactly one message. The two flags decide who the
            // list includes.
            for (P2PPlayer other : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                other.SendData(SkulRequests.VivianMsg());
            }
        }
    }

    @Override
    public AbstractCard makeCopy() {
        return new Vivian();
    }
}
