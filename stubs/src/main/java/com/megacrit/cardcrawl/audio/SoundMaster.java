// Stand-in for the card game: the sound player (no sound is played).
package com.megacrit.cardcrawl.audio;

public class SoundMaster {
    public long play(String key) {
        return 0L;
    }

    public long play(String key, float pitchVariation) {
        return 0L;
    }
}
