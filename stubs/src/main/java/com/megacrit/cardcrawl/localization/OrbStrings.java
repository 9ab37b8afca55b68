// Stand-in for the card game: an orb's texts, filled from JSON.
package com.megacrit.cardcrawl.localization;

public class OrbStrings {
    public String NAME;
    public String[] DESCRIPTION;
}
