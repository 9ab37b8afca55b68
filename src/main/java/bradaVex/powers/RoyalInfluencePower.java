/*
 * A chain power built from a NetworkCard. The card is turned into a standard card once, and that
 * card sets the chain's counted type, the name in the description and the card handed to
 * RoyalInfluenceFinishedAction. The NetworkCard itself is kept so getConstructorParams can return
 * it when a copy is rebuilt.
 */
package bradaVex.powers;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import spireTogether.network.objects.items.NetworkCard;

import bradaVex.BradaVex;
import bradaVex.actions.RoyalInfluenceFinishedAction;

/**
 * Holds a copy of the card picked by RoyalInfluenceAction. The chain counts cards of that card's
 * type, and when it finishes the copy is played at a random target.
 */
public class RoyalInfluencePower extends AbstractMultiplayerChainPower {
    public AbstractCreature source;
    public static final String POWER_ID = BradaVex.makeID(RoyalInfluencePower.class.getSimpleName());
    private static final PowerStrings powerstrings;
    public static final String NAME;
    public static final String[] DESCRIPTIONS;

    private final NetworkCard card;
    private final String cardName;

    public RoyalInfluencePower(AbstractCreature owner, AbstractCreature source, int amount, NetworkCard card) {
        // A call to this(...) must be the first statement, so the private constructor lets
        // card.ToStandard() run just once and passes its result on to super.
        this(owner, source, amount, card, card.ToStandard());
    }

    private RoyalInfluencePower(AbstractCreature owner, AbstractCreature source, int amount, NetworkCard card, AbstractCard cardToPlay) {
        super(POWER_ID, owner, amount, new RoyalInfluenceFinishedAction(cardToPlay), cardToPlay.type);
        this.name = NAME;
        this.source = source;
        this.type = AbstractPower.PowerType.BUFF;
        this.isTurnBased = false;
        this.card = card;
        // The name is kept because the description needs it and the converted card is not stored
        // in a field.
        this.cardName = cardToPlay.name;

        updateDescription();
    }

    /**
     * Values must stay in the public constructor's parameter order.
     */
    public Object[] getConstructorParams() {
        // amount is the number of links left now, so a copy rebuilt from these values resumes the
        // chain where it stands, not at its starting length.
        return new Object[] {owner, source, amount, card};
    }

    @Override
    public void updateDescription() {
        this.description = DESCRIPTIONS[0] + amount + DESCRIPTIONS[1] + cardName + DESCRIPTIONS[2];
    }

    static {
        powerstrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
        NAME = powerstrings.NAME;
        DESCRIPTIONS = powerstrings.DESCRIPTIONS;
    }
}
