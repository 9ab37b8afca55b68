// Stand-in for the multiplayer mod: base of relics that know about the other players.
package spireTogether.relics;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

import java.util.ArrayList;

public abstract class CustomMultiplayerRelic extends AbstractRelic {
    public boolean canTrade = true;

    public CustomMultiplayerRelic(String id, Texture img, Texture outline, RelicTier tier, LandingSound sfx) {
        super(id, "", tier, sfx);
        this.img = img;
        this.outlineImg = outline;
    }

    /** The other players in the run. */
    public ArrayList<P2PPlayer> GetEmbarkedPlayers() {
        return SpireHelp.Multiplayer.Players.GetPlayers(true, false);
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
