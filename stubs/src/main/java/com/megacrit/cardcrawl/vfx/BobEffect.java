// Stand-in for the card game: the bobbing offset of an orb (stays at rest).
package com.megacrit.cardcrawl.vfx;

public class BobEffect {
    public float y;
}
