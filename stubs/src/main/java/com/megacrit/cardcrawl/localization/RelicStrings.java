// Stand-in for the card game: a relic's texts, filled from JSON.
package com.megacrit.cardcrawl.localization;

public class RelicStrings {
    public String NAME, FLAVOR;
    public String[] DESCRIPTIONS;
}
