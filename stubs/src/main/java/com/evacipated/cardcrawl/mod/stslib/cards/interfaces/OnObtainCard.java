// Stand-in for the library StSLib: a card told when it is added to the deck.
package com.evacipated.cardcrawl.mod.stslib.cards.interfaces;

public interface OnObtainCard {
    void onObtainCard();
}
