/*
 * Declares new card tags that ModTheSpire adds to the game's CardTags enum through SpireEnum and
 * assigns to these fields at load. Cards carry them in their tag list and code tests them with
 * hasTag; the class holds no logic. Each field is a distinct enum value, so no two tags compare
 * equal.
 */
package velbezo.util;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.cards.AbstractCard;

public class CustomTags
{

    @SpireEnum
    public static AbstractCard.CardTags Masterpiece;
    @SpireEnum
    public static AbstractCard.CardTags Courage;
    @SpireEnum
    public static AbstractCard.CardTags Omen;
    @SpireEnum
    public static AbstractCard.CardTags Fortress;
    @SpireEnum
    public static AbstractCard.CardTags AbsoluteZero;
    @SpireEnum
    public static AbstractCard.CardTags Antique;
    @SpireEnum
    public static AbstractCard.CardTags Artifact;
    @SpireEnum
    public static AbstractCard.CardTags Bone;
    @SpireEnum
    public static AbstractCard.CardTags ExcessiveBleeding;
    @SpireEnum
    public static AbstractCard.CardTags Heirloom;
    @SpireEnum
    public static AbstractCard.CardTags Poisoning;
    @SpireEnum
    public static AbstractCard.CardTags Revenge;
    @SpireEnum
    public static AbstractCard.CardTags Wisdom;
    @SpireEnum
    public static AbstractCard.CardTags ManaCycle;
    @SpireEnum
    public static AbstractCard.CardTags SetEffect;
    @SpireEnum
    public static AbstractCard.CardTags Item;
    @SpireEnum
    public static AbstractCard.CardTags CombustionCard;
}
