package velbezo.util;

import com.megacrit.cardcrawl.cards.AbstractCard;

/**
 * The fixed facts of a card: the id it is built from, cost, type, target, rarity and colour.
 */
public class CardInfo {
    public String baseId;
    public int cardCost;
    public AbstractCard.CardType cardType;
    public AbstractCard.CardTarget cardTarget;
    public AbstractCard.CardRarity cardRarity;
    public AbstractCard.CardColor cardColor;

    public CardInfo(String baseId, int cardCost, AbstractCard.CardType cardType, AbstractCard.CardTarget cardTarget,
                    AbstractCard.CardRarity cardRarity, AbstractCard.CardColor cardColor) {
        this.baseId = baseId;
        this.cardCost = cardCost;
        this.cardType = cardType;
        this.cardTarget = cardTarget;
        this.cardRarity = cardRarity;
        this.cardColor = cardColor;
    }
}
