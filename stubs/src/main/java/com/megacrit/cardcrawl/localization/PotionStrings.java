// Stand-in for the card game: a potion's texts, filled from JSON.
package com.megacrit.cardcrawl.localization;

public class PotionStrings {
    public String NAME;
    public String[] DESCRIPTIONS;
}
