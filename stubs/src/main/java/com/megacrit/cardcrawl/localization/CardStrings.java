// Stand-in for the card game: a card's texts, filled from JSON.
package com.megacrit.cardcrawl.localization;

public class CardStrings {
    public String NAME, DESCRIPTION, UPGRADE_DESCRIPTION;
    public String[] EXTENDED_DESCRIPTION;

    public static CardStrings getMockCardString() {
        CardStrings s = new CardStrings();
        s.NAME = s.DESCRIPTION = s.UPGRADE_DESCRIPTION = LocalizedStrings.MISSING;
        s.EXTENDED_DESCRIPTION = LocalizedStrings.missing();
        return s;
    }
}
