// Stand-in for the multiplayer mod: base of cards that know about allies; strings come from the card's id.
package spireTogether.cards;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.CardCrawlGame;

public abstract class CustomMultiplayerCard extends AbstractCard {
    public enum AllyCardTargeting { DEFAULT, ALLY_ONLY, NO_ALLY }

    public int secondMagicNumber, baseSecondMagicNumber;
    private AllyCardTargeting allyTargetingRule = AllyCardTargeting.DEFAULT;

    public CustomMultiplayerCard(String id, String img, int cost, CardType type, CardColor color, CardRarity rarity, CardTarget target) {
        super(id, CardCrawlGame.languagePack.getCardStrings(id).NAME, img, cost,
                CardCrawlGame.languagePack.getCardStrings(id).DESCRIPTION, type, color, rarity, target);
    }

    public void upgradeDefaultSecondMagicNumber(int amount) {
        baseSecondMagicNumber += amount;
        secondMagicNumber = baseSecondMagicNumber;
    }

    public void setAllyTargetingRule(AllyCardTargeting rule) {
        allyTargetingRule = rule;
    }

    public AllyCardTargeting getAllyTargetingRule() {
        return allyTargetingRule;
    }
}
