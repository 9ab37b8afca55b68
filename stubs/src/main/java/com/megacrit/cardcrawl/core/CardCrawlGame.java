// Stand-in for the card game: the game object's statics (the loaded texts and the silent sound player).
package com.megacrit.cardcrawl.core;

import com.megacrit.cardcrawl.audio.SoundMaster;
import com.megacrit.cardcrawl.localization.LocalizedStrings;

public class CardCrawlGame {
    public static LocalizedStrings languagePack = new LocalizedStrings();
    public static SoundMaster sound = new SoundMaster();
}
