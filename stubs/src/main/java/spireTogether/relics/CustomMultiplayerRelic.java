// Stand-in for the multiplayer mod: base of relics that know about the other players.
package spireTogether.relics;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;

import java.util.ArrayList;

public abstract class CustomMultiplayerRelic extends AbstractRelic {
    public boolean canTrade = true;

    public CustomMultiplayerRelic(String id, Texture img, Texture outline, RelicTier tier, LandingSound sfx) {
        super(id, "", tier, sfx);
        this.img = img;
        this.outlineImg = outline;
    }

    /** Every player of the run, the owner too, whose record holds its master deck. */
    public ArrayList<P2PPlayer> GetEmbarkedPlayers() {
        P2PPlayer self = P2PManager.GetSelf();
        self.deck.clear();
        for (AbstractCard c : AbstractDungeon.player.masterDeck.group) self.deck.add(NetworkCard.Generate(c));
        return new ArrayList<>(P2PManager.players);
    }

    @Override
    public AbstractRelic makeCopy() {
        try {
            return getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
