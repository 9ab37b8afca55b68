// Stand-in for the library StSLib: marks a card to be removed for good once played.
package com.evacipated.cardcrawl.mod.stslib.fields.cards.AbstractCard;

import com.evacipated.cardcrawl.modthespire.lib.SpireField;

public class PurgeField {
    public static SpireField<Boolean> purge = new SpireField<>(() -> false);
}
