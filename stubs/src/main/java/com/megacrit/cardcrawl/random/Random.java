// Stand-in for the card game: a seeded random stream; both ends of a range are included.
package com.megacrit.cardcrawl.random;

public class Random {
    private final java.util.Random r;

    public Random(long seed) {
        r = new java.util.Random(seed);
    }

    public int random(int range) {
        return r.nextInt(range + 1);
    }

    public int random(int start, int end) {
        return start + r.nextInt(end - start + 1);
    }

    public boolean randomBoolean() {
        return r.nextBoolean();
    }
}
