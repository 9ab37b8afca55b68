// Stand-in for the card game: texts of a screen or an action, filled from JSON.
package com.megacrit.cardcrawl.localization;

public class UIStrings {
    public String[] TEXT;
}
