// Stand-in for the library StSLib: a card that may refuse to be offered as a reward or in the shop.
package com.evacipated.cardcrawl.mod.stslib.cards.interfaces;

import com.megacrit.cardcrawl.cards.AbstractCard;

import java.util.ArrayList;

public interface SpawnModificationCard {
    default boolean canSpawn(ArrayList<AbstractCard> currentRewardCards) {
        return true;
    }

    default boolean canSpawnShop(ArrayList<AbstractCard> currentShopCards) {
        return true;
    }
}
