// Stand-in for the card game: a power's texts, filled from JSON.
package com.megacrit.cardcrawl.localization;

public class PowerStrings {
    public String NAME;
    public String[] DESCRIPTIONS;
}
