/*
 * Turns one chosen card from the hand into a chain power shared with other players. Status and
 * curse cards are set aside first so they can't be picked. With two or more candidates, the hand
 * selection screen opens and the action waits across updates; otherwise any lone candidate is used
 * at once. The chosen card becomes a purge-on-use network copy inside a RoyalInfluencePower named
 * after its type, the original is exhausted, and the set-aside cards are put back.
 */
package bradaVex.actions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.UIStrings;

import java.util.ArrayList;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.util.SpireHelp;

import bradaVex.powers.RoyalInfluencePower;

public class RoyalInfluenceAction extends AbstractGameAction {
    private static final UIStrings uiStrings;
    public static final String[] TEXT;

    private final AbstractPlayer p;
    private final int chainLength;
    /**
     * Holds the status and curse cards removed from the hand during selection, which returnCards
     * puts back.
     */
    ArrayList<AbstractCard> cardsNotToTurnIntoChains = new ArrayList<>();

    public RoyalInfluenceAction(int chainLength) {
        this.actionType = ActionType.CARD_MANIPULATION;
        this.p = AbstractDungeon.player;
        this.duration = Settings.ACTION_DUR_FAST;
        this.chainLength = chainLength;
    }


    public void update() {

        // The first update is recognised by the duration still equalling its starting value; later
        // updates skip this block and poll the selection screen.
        if (this.duration == Settings.ACTION_DUR_FAST) {

            for(AbstractCard c: p.hand.group){
                if(c.type == AbstractCard.CardType.STATUS || c.type == AbstractCard.CardType.CURSE){
                    cardsNotToTurnIntoChains.add(c);
                }
            }

            // Example: a hand holding a Strike, a Defend and a curse leaves two candidates, so the
            // screen opens and the curse returns to the hand afterwards.
            p.hand.group.removeAll(cardsNotToTurnIntoChains);

            if (p.hand.group.size() > 1) {
                AbstractDungeon.handCardSelectScreen.open(TEXT[0], 1, false, false, false, false);
                tickDuration();
                return;
            } else if (p.hand.group.size() == 1) {
                AbstractDungeon.handCardSelectScreen.selectedCards.group.add(p.hand.group.get(0));

                RoyalInfluenceEffectOnCard(p.hand.group.get(0));

                returnCards();

            } else {
                returnCards();
            }
            // With one candidate or none there is no choice to wait for: the action ends here.
            AbstractDungeon.handCardSelectScreen.selectedCards.group.clear();
            this.isDone = true;
            return;
        }

        // The screen clears this flag once the player confirms, so this branch runs only after a
        // choice, and setting it back to true stops the cards being handled twice.
        if (!AbstractDungeon.handCardSelectScreen.wereCardsRetrieved) {
            for (AbstractCard c : AbstractDungeon.handCardSelectScreen.selectedCards.group) {
                RoyalInfluenceEffectOnCard(c);
            }
            returnCards();

            AbstractDungeon.handCardSelectScreen.wereCardsRetrieved = true;
            AbstractDungeon.handCardSelectScreen.selectedCards.group.clear();
            this.isDone = true;
        }

        this.tickDuration();
    }

    private void returnCards() {
        for (AbstractCard c : cardsNotToTurnIntoChains) {
            p.hand.addToTop(c);
        }

        p.hand.refreshHandLayout();
    }

    private void RoyalInfluenceEffectOnCard(AbstractCard selectedCard) {

        AbstractCard tmpCard = selectedCard.makeStatEquivalentCopy();
        tmpCard.purgeOnUse = true;

        NetworkCard netCard = NetworkCard.Generate(tmpCard);

        RoyalInfluencePower newPwr = new RoyalInfluencePower(p, p, chainLength, netCard);

        // Any type other than attack, skill or power keeps "TypeNotFound", so the power is named
        // "TypeNotFound Chain".
        String cardType = "TypeNotFound";
        if (tmpCard.type == AbstractCard.CardType.ATTACK) {
            cardType = "Attack";
        }
        else if (tmpCard.type == AbstractCard.CardType.SKILL) {
            cardType = "Skill";
        }
        else if (tmpCard.type == AbstractCard.CardType.POWER) {
            cardType = "Power";
        }
        newPwr.name = cardType + " Chain";

        // The same power object is added to each player the helper returns, and it is also applied
        // locally through the action queue below.
        for(P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true,true)) {
            if (player != null) {
                player.addPower(newPwr);
            }
        }

        addToBot(new ApplyPowerAction(p, p, newPwr));

        p.hand.moveToExhaustPile(selectedCard);
    }

    static {
        uiStrings = CardCrawlGame.languagePack.getUIString("bradaVex:RoyalInfluenceAction");
        TEXT = uiStrings.TEXT;
    }
}
