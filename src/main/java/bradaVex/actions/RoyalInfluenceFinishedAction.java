/*
 * Automatically plays a stored card through the card queue with a randomly chosen target. The
 * target is normally a random living monster, or a random player's creature when the card is a
 * multiplayer card that may target only allies.
 */
package bradaVex.actions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.utility.NewQueueCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.UIStrings;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.util.SpireHelp;

public class RoyalInfluenceFinishedAction extends AbstractGameAction {
    AbstractCard cardToPlay;


    public RoyalInfluenceFinishedAction(AbstractCard card) {
        this.actionType = ActionType.CARD_MANIPULATION;
        this.duration = Settings.ACTION_DUR_FAST;
        this.startDuration = Settings.ACTION_DUR_FAST;
        this.cardToPlay = card;
    }

    @Override
    public void update() {

        // The monster is picked with the card-random RNG, so the choice follows the run's card
        // randomness.
        AbstractCreature target = AbstractDungeon.getCurrRoom().monsters.getRandomMonster(null, true, AbstractDungeon.cardRandomRng);

        if(cardToPlay instanceof CustomMultiplayerCard){
            CustomMultiplayerCard mpCard = (CustomMultiplayerCard)cardToPlay;
            if(mpCard.getAllyTargetingRule() == CustomMultiplayerCard.AllyCardTargeting.ALLY_ONLY){
                //get player if ally target only
                target = SpireHelp.Multiplayer.Players.GetRandomPlayer(true, true).GetEntity();
            }
        }

        // The card is queued as not immediate and as autoplay, so it is played without the player
        // choosing a target.
        addToBot(new NewQueueCardAction(this.cardToPlay, target, false, true));
        this.isDone = true;

    }


    /**
     * This field is declared before the static block, so it is already loaded when TEXT is read
     * from it.
     */
    private static final UIStrings uiStrings = CardCrawlGame.languagePack.getUIString("bradaVex:SympathyLinkAction");
    public static final String[] TEXT;

    static {
        TEXT = uiStrings.TEXT;
    }
}
