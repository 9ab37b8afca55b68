// Stand-in for the card game: a monster's texts, filled from JSON.
package com.megacrit.cardcrawl.localization;

public class MonsterStrings {
    public String NAME;
    public String[] MOVES, DIALOG;
}
