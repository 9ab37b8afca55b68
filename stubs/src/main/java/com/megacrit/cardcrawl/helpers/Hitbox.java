// Stand-in for the card game: a creature's box (position and size only).
package com.megacrit.cardcrawl.helpers;

public class Hitbox {
    public float x, y, cX, cY, width, height;

    public Hitbox(float width, float height) {
        this.width = width;
        this.height = height;
        this.cX = width / 2f;
        this.cY = height / 2f;
    }
}
