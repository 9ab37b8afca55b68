// Stand-in for the card game: a room where a fight happens.
package com.megacrit.cardcrawl.rooms;

public class MonsterRoom extends AbstractRoom {
}
