/*
 * Shop relic that, once equipped, lets the player copy a card from the decks of the embarked
 * players into their own deck. Equipping gathers those cards as standard cards and queues a
 * one-card selection on the mod's persistent action manager. The selection's callback then queues
 * an add-to-deck action for each chosen card.
 */
package fendeVel.relics.colorless;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.actions.unique.AddCardToDeckAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import dLib.actions.SelectCardsAction;
import dLib.util.PersistentActionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.relics.CustomMultiplayerRelic;

import fendeVel.FendeVel;
import fendeVel.util.TextureLoader;

public class InscribedMirror extends CustomMultiplayerRelic {
    public static final String ID = FendeVel.makeID("InscribedMirror");
    private static final Texture IMG = TextureLoader.getTexture(FendeVel.makeRelicPath("InscribedMirror.png"));
    private static final Texture OUTLINE = TextureLoader.getTexture(FendeVel.makeRelicOutlinePath("InscribedMirror.png"));

    public InscribedMirror() {
        super(ID, IMG, OUTLINE, RelicTier.SHOP, LandingSound.MAGICAL);
        this.canTrade = false;
    }

    @Override
    public void onEquip() {
        super.onEquip();
        flash();

        ArrayList<AbstractCard> totalCards = new ArrayList<AbstractCard>();
        for (P2PPlayer p : GetEmbarkedPlayers()) {
            // Each player's network cards are converted to standard cards for the selection, and
            // every deck entry is added, so a card held by two players appears twice.
            for (NetworkCard c : p.deck) {
                totalCards.add(c.ToStandard());
            }
        }

        PersistentActionManager.get(FendeVel.getModID()).addToBottom(new SelectCardsAction(totalCards, 1, "Select a card to copy:", new Consumer<List<AbstractCard>>() {
            @Override
            public void accept(List<AbstractCard> abstractCards) {
                // The callback runs after the choice and queues the deck additions on the same
                // manager, so they follow the selection in order.
                for (AbstractCard c : abstractCards)
                    PersistentActionManager.get(FendeVel.getModID()).addToBottom(new AddCardToDeckAction(c));
            }
        }));
    }

    @Override
    public String getUpdatedDescription() {
        return this.DESCRIPTIONS[0];
    }
}
