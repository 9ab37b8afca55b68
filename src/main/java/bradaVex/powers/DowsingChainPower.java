/*
 * Multiplayer chain power, a non-turn-based buff with amount 1, built around a given player ID and
 * card UUID. Both values are handed to a new DowsingChainFinishedAction, which the superclass
 * receives with the card type as the chain's finished action. getConstructorParams returns the
 * constructor arguments so an equal instance can be rebuilt. Name and description come from the
 * language pack, loaded in the static block when the class loads.
 */
package bradaVex.powers;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import java.util.UUID;

import bradaVex.BradaVex;
import bradaVex.actions.DowsingChainFinishedAction;

public class DowsingChainPower extends AbstractMultiplayerChainPower {
    public AbstractCreature source;
    public static final String POWER_ID = BradaVex.makeID(DowsingChainPower.class.getSimpleName());
    private static final PowerStrings powerstrings;
    public static final String NAME;
    public static final String[] DESCRIPTIONS;

    private final int playerID;
    private final UUID cardUUID;

    public DowsingChainPower(AbstractCreature owner, AbstractCreature source, AbstractCard.CardType cardType, final int playerID, final UUID cardUUID) {
        // The amount is fixed at 1, so a single qualifying card play completes the chain.
        super(POWER_ID, owner, 1, new DowsingChainFinishedAction(playerID, cardUUID), cardType);
        this.name = NAME;
        this.owner = owner;
        this.source = source;
        this.type = AbstractPower.PowerType.BUFF;
        this.isTurnBased = false;
        this.playerID = playerID;
        this.cardUUID = cardUUID;

        updateDescription();
    }

    /**
     * Order must match the constructor: owner, source, cardType, playerID, cardUUID.
     */
    public Object[] getConstructorParams() {
        return new Object[] {owner, source, cardType, playerID, cardUUID};
    }

    @Override
    public void updateDescription() {
        this.description = DESCRIPTIONS[0];
    }

    static {
        // The language pack must already be loaded when this class is first used, or these lookups
        // run against missing strings.
        powerstrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
        NAME = powerstrings.NAME;
        DESCRIPTIONS = powerstrings.DESCRIPTIONS;
    }
}
