// Stand-in for the card game: a shop, where cards are for sale.
package com.megacrit.cardcrawl.rooms;

public class ShopRoom extends AbstractRoom {
}
