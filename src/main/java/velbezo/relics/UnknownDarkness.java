/*
 * At each turn start, while Vars.PlayerFading() returns true, gives every player returned by the
 * multiplayer helper a one-use copy of a random card. The card always comes from this client's own
 * masterDeck, whoever receives it. Each copy is cut to cost 1 and marked purge and ethereal. It is
 * then wrapped as a network card and placed in the recipient's hand.
 */
package velbezo.relics;

import com.evacipated.cardcrawl.mod.stslib.fields.cards.AbstractCard.PurgeField;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.RelicStrings;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import velbezo.VelbeZoMod;
import velbezo.util.variables.Vars;

import skulmod.CustomTags;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.util.SpireHelp;

public class UnknownDarkness extends BaseRelic {
    private static final String NAME = "UnknownDarkness";
    public static final String ID = VelbeZoMod.makeID(NAME);
    private static RelicStrings relicStrings = CardCrawlGame.languagePack.getRelicStrings(ID);
    private static final AbstractRelic.RelicTier RARITY = AbstractRelic.RelicTier.BOSS;
    private static final AbstractRelic.LandingSound SOUND = AbstractRelic.LandingSound.MAGICAL;

    public UnknownDarkness() {
        super(ID, NAME, RARITY, SOUND);
    }

    @Override
    public void atTurnStart() {
        super.atTurnStart();
        if(Vars.PlayerFading()) {
            for(P2PPlayer player:SpireHelp.Multiplayer.Players.GetPlayers(true,true)) {
                // Pick a random deck card that is neither a skull nor an item
                AbstractCard Offering=null;
                // The loop rerolls until it draws a card with neither the Skull nor the Item tag,
                // so it ends only if the deck holds at least one such card.
                while (Offering==null||Offering.hasTag(CustomTags.Skull)||Offering.hasTag(velbezo.util.CustomTags.Item))
                {
                    Offering=AbstractDungeon.player.masterDeck.getRandomCard(true).makeCopy();
                }
                // Setting both cost fields makes the copy cost 1 this turn and afterwards,
                // whatever it cost in the deck.
                Offering.cost=1;
                Offering.costForTurn=1;
                // Purge and ethereal together keep the copy from lasting: it leaves the game once
                // played, and it is exhausted if still in hand at the end of the turn.
                PurgeField.purge.set(Offering, true);
                Offering.isEthereal=true;

                player.addCard(NetworkCard.Generate(Offering), CardGroup.CardGroupType.HAND);
            }
        }
    }

    @Override
    public void update() {
        super.update();
    }

    @Override
    public String getUpdatedDescription() {
        return DESCRIPTIONS[0];
    }
}
