/*
 * Creates a Showstopper whose multi-hit value comes from the count passed in, and hands it to a
 * random player's hand in a single update.
 */
package bradaVex.actions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.util.SpireHelp;

import bradaVex.cards.Showstopper;

public class CreateShowstopperAction extends AbstractGameAction {

    private AbstractPlayer p = AbstractDungeon.player;
    private final int swirlsPlayedWhileInHand;

    public CreateShowstopperAction(int swirlsPlayedWhileInHand) {
        this.duration = Settings.ACTION_DUR_FAST;
        this.swirlsPlayedWhileInHand = swirlsPlayedWhileInHand;
    }

    @Override
    public void update() {
        int effect = 0;
        // -1 is treated as zero: a count of 3 gives a multi-hit value of 3, while -1 gives 0.
        if (swirlsPlayedWhileInHand != -1) {
            effect = swirlsPlayedWhileInHand;
        }

        Showstopper c = new Showstopper();
        c.setMultiHitValue(effect);
        // Powers are applied before the card is wrapped for the network, so its computed values
        // reflect the local player's powers at that moment.
        c.applyPowers();
        P2PPlayer player = SpireHelp.Multiplayer.Players.GetRandomPlayer(true, true);
        // If no player is returned, the card is not given to anyone.
        if (player != null) {
            player.addCard(NetworkCard.Generate(c), CardGroup.CardGroupType.HAND);
        }

        isDone = true;
    }
}
