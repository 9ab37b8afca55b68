// Stand-in for the card game: the stance of having no stance.
package com.megacrit.cardcrawl.stances;

public class NeutralStance extends AbstractStance {
    public NeutralStance() {
        ID = "Neutral";
        name = "Neutral";
    }
}
