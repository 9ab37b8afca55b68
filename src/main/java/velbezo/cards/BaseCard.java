/*
 * Gives the cards in these packages a shared way to be built and upgraded. A subclass hands its
 * static CardInfo to the constructor, which derives the id, localized strings and image path from
 * the base id. The subclass then calls the set* helpers in its own constructor to fix starting
 * values and record upgrade deltas. upgrade() later applies those deltas and the upgrade text. The
 * cardStrings field keeps the localized strings so upgrade() can reach UPGRADE_DESCRIPTION.
 */
package velbezo.cards;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.CardStrings;

import velbezo.VelbeZoMod;
import velbezo.util.CardInfo;

/**
 * Builds a card from its CardInfo: the id is makeID(baseId), the strings come from that id and the
 * image from velbezo/cards/<baseId>.png. The set* calls store what upgrade() applies once.
 */
public abstract class BaseCard extends AbstractCard {
    /**
     * Looked up with the same id that is passed to the super constructor, so name, description and
     * upgrade text all come from one entry.
     */
    protected final CardStrings cardStrings;

    /**
     * Deltas that upgrade() applies. A zero skips that stat, so a card that never calls a setter
     * gets no stat change.
     */
    private int upgDamage, upgBlock, upgMagic;
    /**
     * Kept as a separate flag because 0 is a valid upgraded cost, and upgCost alone can't tell
     * "becomes 0" from "no change".
     */
    private boolean upgradesCost;
    private int upgCost;

    public BaseCard(CardInfo cardInfo) {
        // strings(cardInfo) is static because instance fields can't be read before super()
        // returns. The lookup therefore runs twice here and once more below.
        super(VelbeZoMod.makeID(cardInfo.baseId), strings(cardInfo).NAME, "velbezo/cards/" + cardInfo.baseId + ".png",
                cardInfo.cardCost, strings(cardInfo).DESCRIPTION, cardInfo.cardType, cardInfo.cardColor,
                cardInfo.cardRarity, cardInfo.cardTarget);
        cardStrings = strings(cardInfo);
    }

    private static CardStrings strings(CardInfo cardInfo) {
        return CardCrawlGame.languagePack.getCardStrings(VelbeZoMod.makeID(cardInfo.baseId));
    }

    protected void setDamage(int base, int upgradeDelta) {
        // Sets both the base and the current value, so the card shows the number before any power
        // recalculation.
        baseDamage = damage = base;
        upgDamage = upgradeDelta;
    }

    protected void setBlock(int base, int upgradeDelta) {
        baseBlock = block = base;
        upgBlock = upgradeDelta;
    }

    protected void setMagic(int base, int upgradeDelta) {
        baseMagicNumber = magicNumber = base;
        upgMagic = upgradeDelta;
    }

    protected void setCostUpgrade(int newCost) {
        upgradesCost = true;
        upgCost = newCost;
    }

    @Override
    public void upgrade() {
        // upgradeName() marks the card upgraded, so a second call returns here and applies nothing
        // twice.
        if (upgraded) return;
        upgradeName();
        if (upgDamage != 0) upgradeDamage(upgDamage);
        if (upgBlock != 0) upgradeBlock(upgBlock);
        if (upgMagic != 0) upgradeMagicNumber(upgMagic);
        if (upgradesCost) upgradeBaseCost(upgCost);
        // If there is no upgrade text, the base description stays. initializeDescription() runs
        // either way so that changed numbers are redrawn.
        if (cardStrings.UPGRADE_DESCRIPTION != null) rawDescription = cardStrings.UPGRADE_DESCRIPTION;
        initializeDescription();
    }
}
