// Stand-in for the card game: the settings the code reads (screen scale, action durations).
package com.megacrit.cardcrawl.core;

public class Settings {
    public static float scale = 1.0F;
    public static float ACTION_DUR_FAST = 0.25F;
}
